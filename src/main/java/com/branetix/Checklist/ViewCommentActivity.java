/*
 * Shows the data entries of one checklist result, newest first. The result arrives in the
 * launching Intent as the serializable extra "checklist", and the title arrives as a separate
 * extra. onCreate reads these and wires up the list and the back arrow. onResume hides the list
 * and the empty message, then builds a new adapter, so the list is rebuilt each time the screen
 * returns to the front.
 */
package com.branetix.Checklist;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branetix.R;

import java.util.ArrayList;

public class ViewCommentActivity extends AppCompatActivity implements View.OnClickListener {

    private ChecklistItemPojo.Result checklist;
    private Activity activity;
    private RecyclerView checklistList;
    private ChecklistDataAdapter checklistAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_checklist_data_list);
        // The extra is required: without it, checklist is null and the getChecklist call below
        // throws.
        checklist = (ChecklistItemPojo.Result) (getIntent().getSerializableExtra("checklist"));

        checklistList = findViewById(R.id.checkListDataList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        checklistList.setLayoutManager(mLayoutManager);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.txtTaskDesc)).setText((checklist.getChecklist()));
        findViewById(R.id.backarrow).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both views are hidden first so that only the branch taken below shows one of them.
        checklistList.setVisibility(View.GONE);
        findViewById(R.id.txtNoCheckListData).setVisibility(View.GONE);
        getChecklistDataList();
    }

    private void getChecklistDataList() {

        try {


            // A null data list shows the empty message without setting an adapter. An empty list
            // sets an adapter and also shows the message.
            if (checklist.getData() == null) {
                findViewById(R.id.txtNoCheckListData).setVisibility(View.VISIBLE);
            } else {

                // Newest entries first
                ArrayList<ChecklistItemPojo.Data> arrylist = new ArrayList<>();
                // Copies in reverse so the source list keeps its order; for example, [a, b, c]
                // becomes [c, b, a].
                for (int i = checklist.getData().size() - 1; i >= 0; i--){
                    arrylist.add(checklist.getData().get(i));
                }

                // A field value of "0" means hide, so showAttachmentField "0" passes true for
                // isHideAttachment; any other value shows that area.
                checklistAdapter = new ChecklistDataAdapter(activity, arrylist,checklist.
                        getShowAttachmentField().equals("0"),checklist.getShowCommentField().equals("0"));

                checklistList.setAdapter(checklistAdapter);

                if (checklist.getData().size() > 0) {
                    checklistList.setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.txtNoCheckListData).setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // An exception is only printed, leaving both the list and the empty message hidden.
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.backarrow:
                // RESULT_CANCELED tells the calling screen that nothing changed here.
                setResult(RESULT_CANCELED);
                finish();
                break;

            default:

                break;

        }
    }

}
