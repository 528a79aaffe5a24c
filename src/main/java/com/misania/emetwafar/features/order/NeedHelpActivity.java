/*
 * Lets the user send a help request about one order. The order comes from the order_tag extra, its
 * number becomes the title, and a fixed list of subjects is shown. Submit checks the chosen
 * subject and message, then sends order_id, subject and message through orderNeedHelp. The
 * @Subscribe handlers take only replies tagged orderNeedHelp, clear the progress and show the
 * server's text or a generic message; the screen closes only when the reply's status is true.
 */
package com.misania.emetwafar.features.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.ActivityNeedHelpBinding;
import com.misania.emetwafar.model.Order;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.utils.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NeedHelpActivity extends BaseActivity<ActivityNeedHelpBinding> {

    private final String TAG = NeedHelpActivity.class.getSimpleName();
    /**
     * Set from the intent in onCreate before init runs; init reads its number and id, so the
     * starting intent must carry an Order under order_tag.
     */
    private Order ORDER;

    EditText etMessage;
    Button btnSubmit;
    RecyclerView recyclerView;

    private ArrayList<String> reasonList;
    private RvHelpListAdapter rvHelpAdapter;


    @Override
    protected void onCreate( Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        ORDER = (Order) getIntent().getSerializableExtra("order_tag");

        init();
    }


    @Override
    protected ActivityNeedHelpBinding bindingInflater( LayoutInflater inflater) {
        return ActivityNeedHelpBinding.inflate(inflater);
    }


    private void init()
    {
        etMessage = getBinding().editTextNeedHelpMessage;
        btnSubmit = getBinding().buttonNeedHelpSubmit;
        recyclerView = getBinding().recyclerViewNeedHelp;

        setTitle("Order No : #" + ORDER.getOrderNo());


        // Subjects are sent as text, looked up by the adapter's selected index.
        reasonList = new ArrayList<>();
        reasonList.add("Product not received");
        reasonList.add("Delay in delivery");
        reasonList.add("Payment issue");
        reasonList.add("Other");

        rvHelpAdapter = new RvHelpListAdapter(reasonList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(rvHelpAdapter);


        // submit clicked
        btnSubmit.setOnClickListener(v -> {
            hideSoftKeyboard();

            String message = etMessage.getText().toString().trim();

            // A negative index means no subject is chosen; both a subject and a non-blank message
            // are needed before anything is sent.
            if (rvHelpAdapter.getSelectedSelection() < 0) {
                showToast("Please select reason");
            } else if (TextUtils.isEmpty(message)) {
                showToast("Message cannot be blank.");
            } else if (AppController.get().isNetworkAvailable()) {
                // The progress is dismissed by whichever handler receives the orderNeedHelp reply.
                showProgress();

                Map<String, String> map = new HashMap<>();
                map.put("order_id", ORDER.getOrderId());
                map.put("subject", reasonList.get(rvHelpAdapter.getSelectedSelection()));
                map.put("message", message);

                AppController.get().orderNeedHelp(map);
            } else {
                showToast(getString(R.string.no_internet));
            }

        });
    }



    @Subscribe
    public void onHttpSuccess( ApiSuccessListener<JsonObject> response_) {
        if (response_.type.equalsIgnoreCase("orderNeedHelp")) {
            dismissProgress();
            try {
                JsonObject orderObject = response_.response.body();
                // A missing field or a null body is caught and only logged, leaving the screen
                // open.
                if (orderObject.get("status").getAsBoolean()) {
                    showToast(orderObject.get("text").getAsString());
                    // Closes only on a true status; a false status keeps the input so the user can
                    // send again.
                    finish();
                } else {
                    showToast(orderObject.get("text").getAsString());
                }
            } catch (Exception e) {
                LogUtils.printLog(TAG, " onHttpSuccess Exception : " + e.getMessage());
            }
        }
    }



    @Subscribe
    public void onHttpError( ApiFailureMessageListener<ErrorModel> response) {
        if (response.type.equalsIgnoreCase("orderNeedHelp")) {
            dismissProgress();

            String errorMsg;
            try {
                // The error body is parsed as ErrorModel JSON; any failure reading or parsing it
                // shows the generic message instead.
                String error = response.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(error, ErrorModel.class);
                errorMsg = errorModel.getText();
                showToast(errorMsg);
            } catch (Exception e) {
                e.printStackTrace();
                showToast(getResources().getString(R.string.error_try_again));
            }

        }
    }



    @Subscribe
    public void onHttpFailure( ApiFailureListener failure) {
        // A network-level failure carries no server text, so only the generic message is shown.
        if (failure.type.equalsIgnoreCase("orderNeedHelp")) {
            dismissProgress();
            showToast(getResources().getString(R.string.error_try_again));
        }
    }

}
