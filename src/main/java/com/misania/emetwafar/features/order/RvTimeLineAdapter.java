/*
 * Renders timeline messages as one text row each, with a marker icon that sets the last message
 * apart from the earlier ones. The context field starts with the constructor's value, and
 * onCreateViewHolder replaces it with the parent's context. onBindViewHolder then uses that
 * context to load the marker drawables.
 */
package com.misania.emetwafar.features.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;
import com.misania.emetwafar.databinding.ItemTimelineMessageBinding;
import com.misania.emetwafar.model.TimeLineMessage;

import java.util.List;

public class RvTimeLineAdapter extends RecyclerView.Adapter<RvTimeLineAdapter.RvTimeLineHolder> {
    private final List<TimeLineMessage> messageList;
    private Context context;

    public RvTimeLineAdapter(List<TimeLineMessage> messages, Context context) {
        this.messageList = messages;
        this.context = context;
    }

    @Override
    public RvTimeLineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTimelineMessageBinding itemTimelineMessageBinding = ItemTimelineMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Overwrites the constructor's context, so drawables are loaded from the context of the
        // view group that holds the rows once any holder has been created.
        context = parent.getContext();
        return new RvTimeLineHolder(itemTimelineMessageBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RvTimeLineHolder holder, int position) {
        try {
            // With four messages, position 3 gets the green marker and positions 0 to 2 the blue
            // one; any failure while binding is only printed.
            String message = messageList.get(position).getMessage();
            holder.getBinding().textViewItemTimeLineMessage.setText(message);
            // the last entry of the timeline gets the green marker
            holder.getBinding().imageViewItemTimeLineMarker.setImageDrawable(messageList.size()-1==position ? context.getResources().getDrawable(R.drawable.ic_timeline_green) : context.getResources().getDrawable(R.drawable.ic_timeline_blue));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // A null message list shows no rows.
        return messageList != null ? messageList.size() : 0;
    }

    static class RvTimeLineHolder extends RecyclerView.ViewHolder {
        private final ItemTimelineMessageBinding binding;

        RvTimeLineHolder(ItemTimelineMessageBinding itemTimelineMessageBinding) {
            super(itemTimelineMessageBinding.getRoot());
            this.binding = itemTimelineMessageBinding;
        }

        public ItemTimelineMessageBinding getBinding() {
            return binding;
        }
    }


}
