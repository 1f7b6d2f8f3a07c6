/*
 * Shows a list of words in a RecyclerView, each row holding the word's name and a logo loaded with
 * Glide, and opens wordDetailActivity for the tapped row. addDatas replaces the whole backing
 * list. onBindViewHolder reads each row's entry from that list, and Holder.tvClick reads the same
 * list at the holder's adapter position to fill the intent extras.
 */
package shizi.jimuruanjian.datas;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import shizi.jimuruanjian.R;

public class RecWordAdapter extends RecyclerView.Adapter<RecWordAdapter.Holder>{
    private List<WordBean.WordInfo> mList = new ArrayList<>();
    private Activity mActivity;
    /**
     * When true, each row title also shows the word description in parentheses after the name.
     */
    private boolean showEn;
    public RecWordAdapter(Activity activity,boolean show_En){
        super();
        mActivity = activity;
        showEn=show_En;
    }

    /**
     * Replaces rather than appends: the old entries are cleared first and then every row is
     * redrawn.
     */
    public void addDatas(List<WordBean.WordInfo> data){
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecWordAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rec_word, parent, false);
        return new RecWordAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(RecWordAdapter.Holder holder, int position) {
        WordBean.WordInfo info = mList.get(position);
        if(showEn){
            holder.tv_name.setText(info.getName()+"("+info.getwordDesc()+")");
        }else{
            holder.tv_name.setText(info.getName());
        }

        // Every ".png" in the logo URL becomes ".0.png" before loading, so "cat.png" is loaded as
        // "cat.0.png".
        Glide.with(mActivity).load(info.getLogoUrl().replace(".png", ".0.png")).into(holder.iv_logo);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Holder extends RecyclerView.ViewHolder{


        @BindView(R.id.item_iv)
        ImageView iv_logo;

        @BindView(R.id.item_tv)
        TextView tv_name;
        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_content)
        void tvClick(){

            // The adapter position is looked up at click time, so it follows the current list; the
            // same position is sent as word_Index so the detail screen can page from it.
            WordBean.WordInfo info = mList.get(this.getAdapterPosition());
            Intent intent = new Intent(itemView.getContext(), wordDetailActivity.class);
            intent.putExtra("word_image", info.getLogoUrl());
            // Sends the displayed title text, which includes the description suffix when showEn is
            // on, rather than a field read from the bean.
            intent.putExtra("word_desc",tv_name.getText());
            intent.putExtra("word_SpeechUri",info.getSpeechUri());
            intent.putExtra("word_Index",this.getAdapterPosition());
            itemView.getContext().startActivity(intent);
        }
    }


}
