/*
 * Loads notifications through AppController and shows them in a swipe-to-refresh list, with an
 * error view taking the list's place when offline, empty or failed. Each request returns later as
 * a bus event, and the @Subscribe methods check the event's type string before touching the list.
 * notificationList is the one store shared by the adapter, the click handler and the list-success
 * handler; each successful load clears and refills it, then calls notifyDataSetChanged.
 * unreadCount is copied into SessionController on each change, whether it comes from the server or
 * from a local decrement on tap.
 */
package com.misania.emetwafar.features.notification;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.databinding.DialogNotificationDetailsBinding;
import com.misania.emetwafar.databinding.LayoutListActivityBinding;
import com.misania.emetwafar.model.NotificationItem;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.NotificationResponse;
import com.misania.emetwafar.utils.LogUtils;
import com.sk.icode.errorview.ErrorView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Otto subscriber screen listing the user's notifications, unread ones in bold. A tap shows the
 * notification in the details dialog and marks it read on the server; the unread count is kept
 * in SessionController for the toolbar badge.
 */
public class NotificationListActivity extends BaseActivity<LayoutListActivityBinding> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tag for the LogUtils message written by the update handler.
     */
    private final String TAG = "NotificationListActivity";

    private ErrorView errorView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read by the adapter by index; it is assigned once in onCreate and afterwards only cleared
     * and refilled in place, so the adapter keeps seeing the same list.
     */
    private ArrayList<NotificationItem> notificationList;
    private NotificationAdapter notificationAdapter;
    /**
     * Last known unread total; overwritten by server counts and lowered by one for each unread
     * item tapped while online, never below zero.
     */
    private int unreadCount = 0;

    @Override
    protected LayoutListActivityBinding bindingInflater(LayoutInflater inflater) {
        return LayoutListActivityBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing toolbar is allowed; without it the title and Up button are simply not set.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("Notifications");
        }

        errorView = findViewById(R.id.errorView);
        // The list and spinner come from the included layoutNotification binding, while the error
        // view is looked up by id on the whole layout.
        recyclerView = getBinding().layoutNotification.recyclerViewLayoutList;
        swipeRefreshLayout = getBinding().layoutNotification.swipeRefreshLayoutLayoutList;
        swipeRefreshLayout.setOnRefreshListener(this);

        notificationList = new ArrayList<>();
        notificationAdapter = new NotificationAdapter();
        // Fixed size lets RecyclerView skip remeasuring itself when items change, since its bounds
        // come from the layout, not the item count.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(notificationAdapter);

        // The first load starts here; its result arrives later through
        // onHttpGetNotificationsSuccess, onHttpError or onHttpFailure.
        loadData();
    }

    /**
     * Takes one of three paths: online, it turns the spinner on and starts the request; offline
     * with nothing listed, it shows a retryable no-internet view; offline with items already
     * listed, it keeps them, stops the spinner and only shows a toast.
     */
    private void loadData() {
        if (AppController.get().isNetworkAvailable()) {
            updateViews(5);
            AppController.get().getNotifications();
        } else if (notificationList.isEmpty()) {
            setErrorView(getString(R.string.no_internet), "", true, R.drawable.network_error);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            showToast(getString(R.string.no_internet));
        }
    }

    /**
     * Switches to the error state and configures it; retry reruns loadData, so a retry goes
     * through the same online and offline checks. When isCallRetry is false the retry button is
     * hidden, as for the empty-list case.
     */
    private void setErrorView(String strTitle, String strMessage, boolean isCallRetry, int iconId) {
        updateViews(3);
        errorView.setConfig(ErrorView.Config.create()
                .title(strTitle)
                .subtitle(strMessage)
                .retryVisible(isCallRetry)
                .image(iconId)
                .build());
        errorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
    }

    /**
     * States: 2 is the list, 3 is the error screen and 5 is the swipe spinner.
     */
    private void updateViews(int viewState) {
        // State 5 only turns the spinner on and leaves list and error view visibility as they
        // were, so a refresh started over an error screen keeps that screen until a response
        // arrives. Values other than 2, 3 and 5 do nothing.
        switch (viewState) {
            case 2:
                dismissProgress();
                recyclerView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 3:
                dismissProgress();
                recyclerView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 5:
                dismissProgress();
                swipeRefreshLayout.setRefreshing(true);
                break;
        }
    }

    private static boolean isRead(NotificationItem item) {
        // Only the exact string "1" counts as read; null, "0" or any other value is unread.
        // Example: statuses "1", "0" and null give one read item and two unread.
        return "1".equals(item.getReadStatus());
    }

    /**
     * The dialog opens on every tap, but the server call is made only for unread items while
     * online, so a tap while offline leaves the item unread.
     */
    private void onNotificationClicked(NotificationItem item) {
        showDetailsDialog(item);
        // Only unread notifications are reported; the list changes when the server confirms.
        if (!isRead(item) && AppController.get().isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("notification_id", item.getNotificationId() == null ? "" : item.getNotificationId());
            map.put("id", item.getId() == null ? "" : item.getId());
            map.put("read_status", "1");
            // The item, the count and the list are all updated locally before the request is sent,
            // and nothing here reverts them if the update request later fails.
            item.setReadStatus("1");
            // Floored at zero so that, for example, a server count of 0 with items still unread
            // gives 0 again instead of -1.
            unreadCount = Math.max(0, unreadCount - 1);
            SessionController.setNotificationCount(unreadCount);
            notificationAdapter.notifyDataSetChanged();
            AppController.get().updateNotifications(map);
        }
    }

    private void showDetailsDialog(NotificationItem item) {
        // A new dialog is built on each tap, full width and as tall as its content; it is not kept
        // in a field.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogNotificationDetailsBinding dialogBinding = DialogNotificationDetailsBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCancelable(true);
        dialogBinding.textViewNotificationDetailsTitle.setText(item.getNotificationTitle() == null ? "" : item.getNotificationTitle());
        dialogBinding.textViewNotificationDetailsBody.setText(item.getNotificationMsg() == null ? "" : item.getNotificationMsg());
        String imageUrl = item.getNotificationImage();
        // The image view and its spinner are shown only when there is an image URL. The Glide
        // listener hides the spinner on both success and failure, and returning false leaves Glide
        // to set the image or its error drawable itself.
        if (!TextUtils.isEmpty(imageUrl)) {
            dialogBinding.progressNotificationDetails.setVisibility(View.VISIBLE);
            dialogBinding.imageViewNotificationDetails.setVisibility(View.VISIBLE);
            Glide.with(this).load(imageUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    dialogBinding.progressNotificationDetails.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    dialogBinding.progressNotificationDetails.setVisibility(View.GONE);
                    return false;
                }
            }).into(dialogBinding.imageViewNotificationDetails);
        } else {
            dialogBinding.progressNotificationDetails.setVisibility(View.GONE);
            dialogBinding.imageViewNotificationDetails.setVisibility(View.GONE);
        }
        // The close button dismisses the dialog; because it is cancelable, back also dismisses it.
        dialogBinding.imageButtonNotificationDetailsClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onHttpGetNotificationsSuccess(ApiSuccessListener<NotificationResponse> apiSuccessListener) {
        // Otto dispatches by the event's runtime class, so every ApiSuccessListener reaches both
        // success handlers whatever its generic type; the type string is what selects this one.
        if (apiSuccessListener.type.equalsIgnoreCase("getNotifications")) {
            NotificationResponse response = apiSuccessListener.response.body();
            // The list is cleared before the status check, so a failed or empty response also
            // empties what was shown.
            notificationList.clear();
            if (response != null && response.getStatus() != null && response.getStatus()
                    && response.getNotificationData() != null) {
                List<NotificationItem> items = response.getNotificationData().getNotificationList();
                if (items != null) {
                    notificationList.addAll(items);
                }
                // A count sent by the server is used as it is; only when it is absent is it
                // computed from the list. For example, five items with two marked "1" give 3.
                Integer count = response.getNotificationData().getCount();
                if (count == null) {
                    count = 0;
                    for (NotificationItem item : notificationList) {
                        if (!isRead(item)) count++;
                    }
                }
                unreadCount = count;
                SessionController.setNotificationCount(unreadCount);
            }
            notificationAdapter.notifyDataSetChanged();
            if (notificationList.isEmpty()) {
                // The server's text is shown only when its status is not true; a successful
                // response with no items shows the fixed empty message, without a retry button.
                setErrorView(response != null && !TextUtils.isEmpty(response.getText())
                        && (response.getStatus() == null || !response.getStatus()) ?
                        response.getText() : "No notifications yet!", "", false, R.drawable.no_product);
            } else {
                updateViews(2);
            }
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onHttpUpdateNotificationsSuccess(ApiSuccessListener<JsonObject> apiSuccessListener) {
        // Handles the reply to the read mark sent by onNotificationClicked; the list is not
        // reloaded, and only the count may change.
        if (apiSuccessListener.type.equalsIgnoreCase("updateNotifications")) {
            try {
                JsonObject response = apiSuccessListener.response.body();
                // The server's unread count wins when it sends one.
                JsonObject data = response.getAsJsonObject("data");
                if (data != null && data.get("notification_count") != null) {
                    unreadCount = data.get("notification_count").getAsInt();
                    SessionController.setNotificationCount(unreadCount);
                }
            } catch (Exception e) {
                LogUtils.printLog(TAG, " onHttpUpdateNotificationsSuccess Exception : " + e.getMessage());
            }
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onHttpError(ApiFailureMessageListener<ErrorModel> apiFailureMessageListener) {
        // Only the list request reaches the error screen; failures of the read-mark update are not
        // handled here, so the local read state stays.
        if (apiFailureMessageListener.type.equalsIgnoreCase("getNotifications")) {
            try {
                // The error body is parsed as JSON into ErrorModel and its text is shown; any
                // failure while reading or parsing it falls back to the generic retryable error.
                String json = apiFailureMessageListener.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(json, ErrorModel.class);
                setErrorView(errorModel.getText(), "", true, R.drawable.no_product);
            } catch (Exception e) {
                e.printStackTrace();
                setErrorView(getString(R.string.error_try_again),
                        getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);
            }
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onHttpFailure(ApiFailureListener apiFailureListener) {
        // Covers a list request that failed without a server reply; it shows the same retryable
        // error as an unparseable error body.
        if (apiFailureListener.type.equalsIgnoreCase("getNotifications")) {
            setErrorView(getString(R.string.error_try_again),
                    getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses loadData, so when offline with items listed it only stops the
        // spinner and shows a toast.
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up in the toolbar closes the screen rather than navigating to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Two-line rows (framework layout simple_list_item_2): title, then message and date. Unread
     * titles are bold.
     */
    private class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the framework's two-line row; Holder reads its text1 and text2 views.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // position indexes notificationList directly, so the list must not change without a
            // following notify call.
            NotificationItem item = notificationList.get(position);
            holder.title.setText(item.getNotificationTitle() == null ? "" : item.getNotificationTitle());
            // The typeface is set on every bind in both directions, because a recycled row may
            // still be bold from an unread item.
            holder.title.setTypeface(null, isRead(item) ? Typeface.NORMAL : Typeface.BOLD);
            String message = item.getNotificationMsg() == null ? "" : item.getNotificationMsg();
            // The date goes on its own line and only when it is not empty.
            if (!TextUtils.isEmpty(item.getNotificationDate())) {
                message = message + "\n" + item.getNotificationDate();
            }
            holder.message.setText(message);
            // The listener captures this row's item and is replaced on each bind, so a recycled
            // row never opens an earlier item.
            holder.itemView.setOnClickListener(v -> onNotificationClicked(item));
        }

        @Override
        public int getItemCount() {
            return notificationList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView message;

            Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(android.R.id.text1);
                message = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
