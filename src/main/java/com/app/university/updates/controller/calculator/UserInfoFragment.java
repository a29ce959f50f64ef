package com.app.university.updates.controller.calculator;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.SQLException;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.app.university.updates.R;
import com.app.university.updates.locaDB.JNTU_CalculatorDB;
import com.app.university.updates.model.PCRegulationVO;
import com.app.university.updates.model.UserVO;

import java.util.Locale;

/**
 * Dialog for editing the hall ticket number, name and branch stored for the current regulation.
 * The host activity must implement UpdateUserInfoInteractor and pass the UserVO under "user" and
 * the PCRegulationVO under "regulation" in the arguments. The fragment also watches its own
 * fields so it can clear error markers while the user types.
 */
public class UserInfoFragment extends DialogFragment implements TextWatcher {


    JNTU_CalculatorDB jntu_pc_DB;
    private PCRegulationVO currRegulationVO;

    private UserVO currUserVO;

    /* starting dialog fields here */
    private EditText et_ht_number;
    private EditText et_username;
    private EditText et_user_branch;

    UpdateUserInfoInteractor updateUserInfoInteractor;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This makes sure that the host activity has implemented the callback interface
        // If not, it throws an exception
        if (!(activity instanceof UpdateUserInfoInteractor)) {
            throw new RuntimeException("updateUserInfoInteractor implement to activity");
        }
        // This cast is kept so the host can be handed the reloaded user after a successful update.
        updateUserInfoInteractor = (UpdateUserInfoInteractor) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            currUserVO = getArguments().getParcelable("user");
            currRegulationVO = getArguments().getParcelable("regulation");
        }
        if (currUserVO == null || currRegulationVO == null) {
            this.dismiss();
        }

        jntu_pc_DB = new JNTU_CalculatorDB(getActivity());
        try {

            jntu_pc_DB.createDataBase();

        } catch (Exception ioe) {

            // Any failure while creating the database becomes an Error, so the dialog is never
            // built without a database to write to.
            throw new Error("Unable to create database");

        }

        try {

            jntu_pc_DB.openDataBase();

        } catch (SQLException sqle) {
            throw sqle;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Update User Info...");
        // Setting Positive Button; its click handling is set in onStart
        builder.setPositiveButton(R.string.submit, new android.content.DialogInterface.OnClickListener() {

            public void onClick(android.content.DialogInterface dialog, int which) {
            }
        });

        // Setting Negative Button; its click handling is set in onStart
        builder.setNegativeButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {
            public void onClick(android.content.DialogInterface dialog, int which) {
            }
        });
        // prevent close the dialog on back press
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Consume back only; other keys reach the fields
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        // this is set the view from XML inside AlertDialog
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.layout_custom_dialog, null);

        et_ht_number = (EditText) view.findViewById(R.id.et_user_hallticket);
        et_username = (EditText) view.findViewById(R.id.et_user_name);
        et_user_branch = (EditText) view.findViewById(R.id.et_user_branch);

        // The fields are filled before the watchers are attached, so prefilling does not fire
        // onTextChanged.
        et_ht_number.setText(currUserVO.user_ht_no);
        et_username.setText(currUserVO.user_name);
        et_user_branch.setText(currUserVO.user_branch);
        // All three fields share this fragment as their watcher.
        et_user_branch.addTextChangedListener(this);
        et_ht_number.addTextChangedListener(this);
        et_username.addTextChangedListener(this);

        builder.setView(view);
        // Showing Alert Message
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        //super.onStart() is where dialog.show() is actually called on
        //the underlying dialog, so we have to do it after this point
        final AlertDialog d = (AlertDialog) getDialog();
        // With the key listener that consumes back, this means the dialog closes only through the
        // dismiss() calls in the button handlers.
        d.setCancelable(false);

        // Buttons exist only after the dialog is shown. A View.OnClickListener set here replaces
        // AlertDialog's own click handling, which would close the dialog on any press. This lets
        // the dialog stay open when validation fails.
        Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
        Button negativeButton = d.getButton(Dialog.BUTTON_NEGATIVE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkvalidationsofUserInfo()) {

                    UserVO userVO = new UserVO();
                    userVO.user_branch = et_user_branch.getText().toString();
                    // Stored upper-cased with Locale.ENGLISH so the device locale cannot change
                    // the letters, e.g. "ab12" becomes "AB12".
                    userVO.user_ht_no = (et_ht_number.getText().toString().toUpperCase(Locale.ENGLISH));
                    userVO.user_name = et_username.getText().toString();
                    userVO.user_regulation = currRegulationVO.reg_id;
                    userVO.user_sem_max_credits = currRegulationVO.reg_max_credits;
                    // The row is updated only if a user already exists for this regulation id.
                    // Otherwise a toast is shown and the dialog stays open.
                    if (jntu_pc_DB.isUserExists(currRegulationVO.reg_id)) {
                        boolean success = jntu_pc_DB.updateUserBranch_Ht_no_NameByRegulationId(userVO);
                        if (success) {
                            Toast.makeText(getActivity(), "Successfully updated user info.", Toast.LENGTH_SHORT).show();
                            // The saved row is read back from the database and passed to the host,
                            // rather than the values just typed.
                            currUserVO = jntu_pc_DB.getUserByRegulationId(currRegulationVO.reg_id);
                            updateUserInfoInteractor.setUserInfotoViewfields(currUserVO);
                            dismiss();
                        } else {
                            Toast.makeText(getActivity(), "Failed to update user info.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "No Users found.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Fields are checked in order: name, branch, then hall ticket. Only the first failing field
     * gets an error. The hall ticket must be exactly 10 characters. Returns false with no error if
     * the fields are not inflated yet.
     */
    private Boolean checkvalidationsofUserInfo() {
        Boolean ValidUserInfo = false;
        if (et_ht_number != null && et_username != null && et_user_branch != null) {
            if (et_username.length() > 0) {
                if (et_user_branch.length() > 0) {
                    if (et_ht_number.length() == 10) {
                        ValidUserInfo = true;
                    } else {
                        et_ht_number.setError("Invalid HallTicket Number");
                    }
                } else {
                    et_user_branch.setError("Please Enter your Branch");
                }
            } else {
                et_username.setError("Please Enter your Name");
            }
        }
        return ValidUserInfo;
    }


    @Override
    public void onDestroyView() {
        // The database opened in onCreateDialog is closed with the dialog's view.
        if (jntu_pc_DB != null) {
            jntu_pc_DB.close();
        }
        super.onDestroyView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An edit in any of the three watched fields clears the hall ticket, name and branch errors.
        et_ht_number.setError(null);
        et_username.setError(null);
        et_user_branch.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Receives the updated user info from this dialog.
     */
    interface UpdateUserInfoInteractor {
        public void setUserInfotoViewfields(UserVO userVOfrompop);
    }

}
