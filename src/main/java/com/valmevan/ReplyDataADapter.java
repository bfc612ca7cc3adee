/*
 * Shows the reply texts as tappable rows for a RecyclerView. UpdateRecycler swaps in a new list
 * and redraws every row. A tap saves that row's text under Key_SelectedReplyMsg and then calls
 * Callback_Msg so the host can show it.
 */
package com.valmevan;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmevan.databinding.LySingleReplymsgBinding;

import java.util.ArrayList;

public class ReplyDataADapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount is 0 until UpdateRecycler is called.
     */
    ArrayList<ReplyDataList> arrayList = new ArrayList<>();
    Activity activity;
    Callback_Msg callback_msg;

    public ReplyDataADapter(Activity activity, Callback_Msg callback_on_msg) {
        this.activity = activity;
        this.callback_msg = callback_on_msg;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up here after the
     * next notify.
     */
    public void UpdateRecycler(ArrayList<ReplyDataList> tempList) {
        arrayList = tempList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LySingleReplymsgBinding.inflate(activity.getLayoutInflater(), parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder albumViewHolder, int position) {
        AlbumViewHolder albumHolder = (AlbumViewHolder) albumViewHolder;
        ReplyDataList data = arrayList.get(position);
        albumHolder.binding.txtMsg.setText(data.getReplyMsg());
        // The listener is set again on each bind. The preference is saved before the callback
        // runs, so the host reads the new value.
        albumHolder.binding.txtMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.setPreference(activity, Constant.Key_SelectedReplyMsg, data.getReplyMsg());
                callback_msg.msg_Click();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Returning the position makes every row its own view type, so a holder is never reused for a
     * row at a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Keeps the inflated row binding so binds can reach txtMsg without looking it up again.
     */
    class AlbumViewHolder extends RecyclerView.ViewHolder {
        LySingleReplymsgBinding binding;

        public AlbumViewHolder(LySingleReplymsgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
