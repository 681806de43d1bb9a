/*
 * A ListView adapter that shows one row per string and colours the selected row. getView reuses a
 * recycled row together with its tagged ViewHolder, or inflates item_adapter_string_list and tags
 * a new holder. bindView then sets the text and picks the colour from mSelectedPosition.
 * setSelectedPosition changes the selection and redraws every row.
 */
package com.zentafen.mcr_s5.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.mcr_s5.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {


    private Context mContext;
    private List<String> mData;
    /**
     * Starts at 0, so the first row is highlighted until the selection changes; -1 turns colouring
     * off.
     */
    private int mSelectedPosition = 0;


    public void setSelectedPosition(int position) {
        this.mSelectedPosition = position;
        notifyDataSetChanged();
    }

    public StringListAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // With a null parent, the layout attributes on the layout's root element are not
            // applied to the returned view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_string_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        bindView(position, viewHolder);
        return convertView;
    }


    private void bindView(int position, ViewHolder viewHolder) {
        viewHolder.textView.setText(mData.get(position));
        // -1 means no selection: leave the text color untouched
        if (mSelectedPosition!=-1){
            // Both branches set a colour because recycled rows keep the colour from their previous
            // position. For example, with selection 2, row 2 turns pink and every other row white.
            if (mSelectedPosition == position) {
                viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.pink_base, null));
            } else {
                viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.white, null));
            }
        }

    }


    /**
     * Holds the row's TextView, which is looked up once for each inflated row.
     */
    static class ViewHolder {

        TextView textView;


        ViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.tv_content);
        }

    }

}
