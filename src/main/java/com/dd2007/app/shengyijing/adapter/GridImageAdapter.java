/*
 * Shows picked AlbumFile images in a grid, with an extra add cell at the end while fewer than
 * selectMax are picked. The add cell calls onAddPicClickListener, a picture's delete icon removes
 * it from the list, and a tap on a picture passes its position to OnItemClickListener. setList
 * keeps the caller's list itself. Deletions made here therefore show up in the caller's list, and
 * changes the caller makes need setList or a notify to appear.
 */
package com.dd2007.app.shengyijing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片网格：显示已选图片（每张可删除），数量未到上限时末尾多一格“添加”。
 * 持有调用方的列表本身，删除会直接改动该列表。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private List<AlbumFile> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener itemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<AlbumFile> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With the default max of 9, 3 pictures give 4 cells (the last is add), while 9 pictures
        // give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell sits at index list.size(), a position that exists only while the list is
        // below selectMax.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.griditem_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivImage.setImageResource(R.mipmap.ic_add);
            // The delete icon is hidden so the add cell offers nothing to remove.
            holder.ivDel.setVisibility(View.GONE);
            holder.ivImage.setOnClickListener(v -> {
                if (addPicClickListener != null) {
                    addPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        AlbumFile file = list.get(position);
        // Uses the thumbnail when there is one and falls back to the full path.
        String path = file.getThumbPath() != null ? file.getThumbPath() : file.getPath();
        GlideLoader.loadWithoutPlaceHolder(path, context, holder.ivImage);
        holder.ivDel.setVisibility(View.VISIBLE);
        holder.ivDel.setOnClickListener(v -> {
            // Reads the position at click time, since earlier deletions shift rows after bind; the
            // bounds check ignores a click on a row already gone.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                // A full refresh also recounts cells, so dropping from 9 to 8 pictures brings the
                // add cell back.
                notifyDataSetChanged();
            }
        });
        holder.ivImage.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final ImageView ivDel;

        ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            ivDel = view.findViewById(R.id.iv_del);
        }
    }
}
