/*
 * Lets the user assign an employee to a schedule exception. The exception arrives as a serialized
 * ExceptionPOJO under the "pojo" argument, its fields fill the header, and its job_id is used to
 * load the candidate employees into assets when the view is created. The employee button lists
 * those names, and the chosen index is kept in position. The save button sends the employee id at
 * that index for the same job_id and, on a true result, shows a non-cancelable dialog whose OK
 * navigates back.
 */
package com.branetix.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.branetix.R;
import com.branetix.controls.CTextView;
import com.branetix.databinding.FragmentAssignExceptionBinding;
import com.branetix.pojo.Assets;
import com.branetix.pojo.ScheduleException;
import com.branetix.utils.RetrofitHelper;
import com.branetix.utils.StoreUserData;
import com.branetix.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FragmentAssignException extends Fragment {

    Activity activity;
    FragmentAssignExceptionBinding binding;
    StoreUserData storeUserData;
    /**
     * -1 means no employee is chosen. Otherwise it indexes both the dialog list and assets.list,
     * which share order because the list is built by walking assets.list.
     */
    int position = -1;
    /**
     * This stays null until the employee list loads, and stays unchanged if parsing fails.
     */
    Assets assets;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assign_exception, container, false);
        activity = getActivity();
        storeUserData = new StoreUserData(activity);

        // getArguments must be non-null and must contain "pojo"; otherwise a NullPointerException
        // is thrown here.
        final ScheduleException.ExceptionPOJO pojo = (ScheduleException.ExceptionPOJO) getArguments().getSerializable("pojo");

        binding.tvClientName.setText(pojo.client_name);
        binding.tvEmpName.setText(pojo.assets_name);
        binding.tvReasonCategory.setText(pojo.reason_category);
        binding.tvDateTime.setText(pojo.display_date_time);

        binding.btnEmployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The names are rebuilt on each click, so an unloaded or failed list gives an
                // empty dialog.
                final ArrayList<String> list = new ArrayList<>();
                if (assets != null && assets.list != null) {
                    for (Assets.AssetPOJO assetPOJO : assets.list) {
                        list.add(assetPOJO.name);
                    }
                }
                showListDialog(list);
            }
        });

        binding.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is blocked until a name has been picked from the dialog.
                if (position == -1) {
                    Utils.showAlert(activity, "Please select employee.");
                } else {
                    assignShift(pojo.job_id);
                }
            }
        });

        // The list is fetched once per view creation; when offline, only the internet alert is
        // shown and the list stays empty.
        if (Utils.isOnline(activity)) callApi(pojo.job_id);
        else Utils.internetAlert(activity);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        CTextView tvTitle = activity.findViewById(R.id.tv_title);
        tvTitle.setText("Assign Exception");
    }

    /**
     * Shows the names as a tappable list. Picking one stores its index and shows the name on the
     * employee button.
     */
    void showListDialog(final ArrayList<String> list) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setAdapter(new ArrayAdapter<String>(activity, R.layout.list_dialog_item, list), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                position = which;
                binding.btnEmployee.setText(list.get(which));
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Fetches the candidate employees for job_id and stores the parsed result in assets for the
     * chooser and for assignShift.
     */
    private void callApi(final String job_id) {
        Utils.showProgress(activity);
        RetrofitHelper helper = new RetrofitHelper();
        Call<ResponseBody> call = helper.api().show_exceptions_employee_list(
                storeUserData.getString("USER_IMEI"),
                job_id
        );
        helper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    String strResponse = response.body().string();
                    Log.i("TAG", "onSuccess: " + strResponse);
                    Reader reader = new StringReader(strResponse);
                    // Final, transient and static fields are skipped while mapping the JSON onto
                    // Assets.
                    Gson gson = new GsonBuilder()
                            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                            .serializeNulls()
                            .create();
                    assets = gson.fromJson(reader, Assets.class);
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Looks up the employee id at position in assets.list, so the list must have loaded and
     * position must be a picked index.
     */
    private void assignShift(final String job_id) {
        Utils.showProgress(activity);
        RetrofitHelper helper = new RetrofitHelper();
        Call<ResponseBody> call = helper.api().show_exceptions_employee_save(
                storeUserData.getString("USER_IMEI"),
                job_id,
                assets.list.get(position).id
        );
        helper.callApi(call, new RetrofitHelper.ConnectionCallBack() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    String strResponse = response.body().string();
                    Log.i("TAG", "onSuccess: " + strResponse);
                    JSONObject jsonObject = new JSONObject(strResponse);
                    // getString turns a JSON boolean true into "true", so both forms pass. Any
                    // other result shows nothing.
                    if (jsonObject.getString("result").equals("true")) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                        builder.setMessage(jsonObject.getString("msg"));
                        // The dialog cannot be cancelled, so OK, which also navigates back, is the
                        // only way to close it.
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                activity.onBackPressed();
                            }
                        });

                        android.app.AlertDialog alert1 = builder.create();
                        alert1.show();

                    }

                } catch (IOException | NullPointerException | JsonSyntaxException | JSONException e) {
                    // Errors are only printed, and no message is shown to the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                Utils.dismissProgress();
            }
        });


    }
}
