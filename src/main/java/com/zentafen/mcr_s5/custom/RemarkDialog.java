package com.zentafen.mcr_s5.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentafen.mcr_s5.activity.module.ChooseStaffNewActivity;

import java.util.List;

/**
 * Comment input: an "@" line that opens the staff picker (request 30, result 40 with "tag" and
 * "content", handed back through setUserInfo), the remark text and uploaded images.
 * Views are built in code.
 */
public class RemarkDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, String reminding, List<String> images, String remark);
    }

    private final OnConfirmListener listener;
    private final Context owner;
    private TextView remindView;
    private EditText remarkEdit;
    private PictureUploadView uploadView;
    private String reminding = "";

    public RemarkDialog(Context context, OnConfirmListener listener) {
        super(context);
        this.owner = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        remindView = new TextView(context);
        remindView.setText("@ 提醒谁看");
        remindView.setPadding(0, pad, 0, pad);
        remindView.setOnClickListener(v -> {
            if (owner instanceof Activity) {
                ((Activity) owner).startActivityForResult(new Intent(owner, ChooseStaffNewActivity.class).putExtra("typeName", "提醒人"), 30);
            }
        });
        root.addView(remindView);

        remarkEdit = new EditText(context);
        remarkEdit.setHint("请输入评论内容");
        remarkEdit.setMinLines(3);
        remarkEdit.setGravity(Gravity.TOP);
        root.addView(remarkEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout uploadLayout = new LinearLayout(context);
        uploadLayout.addView(new RecyclerView(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(uploadLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        uploadView = new PictureUploadView(owner, uploadLayout);

        Button confirm = new Button(context);
        confirm.setText("提交");
        confirm.setOnClickListener(v -> listener.onConfirm(this, reminding, uploadView.getUploadedUrls(), remarkEdit.getText().toString()));
        root.addView(confirm);

        setContentView(root);
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /** The staff picked to be reminded: tag is the id sent as X_REMINDING, content the shown name. */
    public void setUserInfo(String tag, String content) {
        reminding = tag;
        if (remindView != null) remindView.setText("@" + content);
    }
}
