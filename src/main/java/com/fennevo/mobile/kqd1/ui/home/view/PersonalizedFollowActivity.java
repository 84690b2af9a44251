package com.fennevo.mobile.kqd1.ui.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.mobile1.PublishCommentController;

/**
 * Writes a comment on an article, or a reply to one of its comments. The caller passes
 * news_id, reply_id, RESOURCE_TYPE and type (the publisher's mode); the published comment
 * comes back as "return_data" with result code 1001.
 */
public class PersonalizedFollowActivity extends AppCompatActivity {
    public EditText inputView;
    public PublishCommentController publisher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        inputView = new EditText(this);
        inputView.setMinLines(4);
        Button sendButton = new Button(this);
        sendButton.setText("发送");
        root.addView(inputView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(sendButton);
        setContentView(root);

        Intent intent = getIntent();
        publisher = new PublishCommentController(this, intent.getIntExtra("type", 1));
        publisher.setNewsId(intent.getStringExtra("news_id"));
        publisher.setReplyId(intent.getStringExtra("reply_id"));
        publisher.setType(intent.getStringExtra("RESOURCE_TYPE"));
        publisher.setRequestCode(1001);
        publisher.setOnPublishResultListener((requestCode, resultCode, data) -> {
            Intent result = new Intent();
            if (data instanceof Parcelable) {
                result.putExtra("return_data", (Parcelable) data);
            }
            setResult(resultCode, result);
            finish();
        });
        sendButton.setOnClickListener(v -> publisher.submitComment(inputView.getText().toString()));
    }
}
