/*
 * A RecyclerView adapter base that builds every row from the one layout in mLayoutId and leaves
 * filling each row to the subclass's convert. onCreateViewHolder makes a holder through
 * BaseViewHolder2.create and attaches click and long-click handlers to its root view. Those
 * handlers look up the item by the holder's current adapter position when the click happens.
 * onBindViewHolder calls the holder's bindPosition hook and then convert. The shared list mDatas
 * is changed in place by Add and Delete or replaced by setList, and each change is followed by a
 * notify call so the rows stay in step with the data.
 */
package com.zentafen.mcr_s5.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter2<T> extends RecyclerView.Adapter<BaseViewHolder2> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    private boolean mNextLoadEnable = false;
    private boolean mLoadingMoreEnable = false;
    private boolean mOpenAnimationEnable = false;
    private View mFooterView;
    private OnLoadMoreListener mRequestLoadMoreListener;
    private OnItemClickListener2 mOnItemClickListener;
    private int pageSize = -1;
    public BaseQuickAdapter2(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;
    }

    /**
     * mPosition must be in 0..size. Only the rows from that point on are shifted, for example
     * Add(0, x) on three items makes x row 0 and moves the old rows to 1..3.
     */
    public void Add(int mPosition,T item) {
        mDatas.add(mPosition, item);
        notifyItemInserted(mPosition);
    }
    /**
     * mPosition must be below size, or List.remove throws IndexOutOfBoundsException before any
     * notify call.
     */
    public void Delete(int mPosition) {
        mDatas.remove(mPosition);
        notifyItemRemoved(mPosition);
    }
    public abstract void convert(BaseViewHolder2 helper, T item, int position);

    /**
     * Stores the view, clears the next-load flag and then rebinds every row.
     */
    public void addFooterView(View mFooterView) {
        mNextLoadEnable = false;
        this.mFooterView = mFooterView;
        notifyDataSetChanged();
    }

    /**
     * Never returns null: a null list gives a fresh empty ArrayList, and the adapter does not keep
     * changes made to it.
     */
    public List<T> getData() {
        return mDatas != null ? mDatas : new ArrayList<T>();
    }

    @Override
    public int getItemCount() {
        // The row count equals the data size, so every adapter position maps straight to an
        // element of mDatas, which must be non-null here.
        return mDatas.size();
    }
    /**
     * The position is read when this is called, so after inserts or removals the click reports the
     * row's current position, not the one it was bound with.
     */
    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }
    public interface OnLoadMoreListener {
    }

    /**
     * Records whether more loading is allowed, clears the in-progress flag and rebinds all rows.
     */
    public void notifyDataChangedAfterLoadMore(boolean enable) {
        mNextLoadEnable = enable;
        mLoadingMoreEnable = false;
        notifyDataSetChanged();
    }
    public void openLoadAnimation() {
        this.mOpenAnimationEnable = true;
    }
    /**
     * Only stores the page size and the flag; no refresh follows.
     */
    public void openLoadMore(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        mNextLoadEnable = enable;
    }
    /**
     * A subclass can return false for a view type, and then holders of that type get no click
     * handlers.
     */
    protected boolean isEnabled(int viewType) {
        return true;
    }
    public void setList(List<T> data) {
        mDatas = data;
        notifyDataSetChanged();
    }
    /**
     * The handlers capture the holder, not a position, so the pair attached at creation stays
     * correct across every later bind of a recycled holder.
     */
    protected void setListener(final ViewGroup parent,final BaseViewHolder2 holder,int viewType) {
        if (!isEnabled(viewType)) return;
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = getPosition(holder);
                    // The adapter position can be -1 while a layout change is pending, and then
                    // the click is ignored.
                    if (position == RecyclerView.NO_POSITION) return;
                    mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                }
            }
        });
        holder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = getPosition(holder);
                    if (position == RecyclerView.NO_POSITION) return false;
                    // The listener's return value decides whether the long press is consumed;
                    // returning false also lets the normal click fire.
                    return mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
                }
                return false;
            }
        });
    }
    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.mOnItemClickListener = listener;
    }
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mRequestLoadMoreListener = listener;
    }
    @Override
    public void onBindViewHolder(BaseViewHolder2 viewHolder, int i) {
        // The empty base hook runs before convert, so a holder subclass sees the position before
        // the row is filled.
        viewHolder.bindPosition(i);
        convert(viewHolder, mDatas.get(i), i);
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null convertView makes create always inflate a new row from mLayoutId.
        BaseViewHolder2 holder = BaseViewHolder2.create(mContext, null,  parent, mLayoutId,-1);
        setListener(parent,holder,viewType);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the default type, so the viewType passed to isEnabled is the same
        // for all rows.
        return super.getItemViewType(position);
    }
}
