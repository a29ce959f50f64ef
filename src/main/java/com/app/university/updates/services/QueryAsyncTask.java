/*
 * Runs a local-database user lookup on a background thread behind a "Please Wait..." loader and
 * reports the result to a ServiceNotifier. The constructor creates and opens the database, turning
 * any creation failure into an Error. Execute arguments are the service key first, the regulation
 * id second and the notifier last. Only the key "getCurrentUser" is handled: it produces a
 * ServiceResponse with a success or failure key, a code and a message. onPostExecute stops the
 * loader, closes the database, sends exceptions to onFailureResponse and sends every
 * ServiceResponse to onSuccessResponse.
 */
package com.app.university.updates.services;

import android.app.Activity;
import android.database.SQLException;
import android.os.AsyncTask;

import com.app.university.updates.locaDB.JNTU_CalculatorDB;
import com.app.university.updates.model.UserVO;
import com.app.university.updates.utils.CommonUtilities;

public class QueryAsyncTask extends AsyncTask<Object, Void, Object> {
	Activity asyncActivity;
	public ServiceNotifier callingClass;
	JNTU_CalculatorDB pcDB;

	public QueryAsyncTask(Activity context) {
		this.asyncActivity = context;
		pcDB = new JNTU_CalculatorDB(context);
		try {
			// Any exception from createDataBase becomes an Error, which ordinary catch (Exception)
			// handlers in callers will not catch.
			pcDB.createDataBase();
		} catch (Exception ioe) {
			throw new Error("Unable to create database");
		}
		try {
			pcDB.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		CommonUtilities.starProgressLoader(asyncActivity, "", "Please Wait...");
	}

	@Override
	protected Object doInBackground(Object... params) {

		// The last argument must be the notifier, as in execute("getCurrentUser", regulationId,
		// notifier); any other type throws ClassCastException.
		callingClass = (ServiceNotifier) params[params.length - 1];
		ServiceResponse mServiceResponse=null;
		String serviceKey = params[0].toString();

		try {
			if (serviceKey.equals("getCurrentUser")) {
				mServiceResponse=new ServiceResponse();
				if(pcDB.isUserExists(params[1].toString())) {
					UserVO objUser = pcDB.getUserByRegulationId(params[1].toString());
					if (objUser != null) {
						mServiceResponse.respKey="getcurrentuserSuccess";
						mServiceResponse.respValue = objUser;
						mServiceResponse.respcode=1;

					}else {
						mServiceResponse.respKey="getcurrentuserFailure";
						mServiceResponse.respValue = null;
						mServiceResponse.respcode=0;
						mServiceResponse.respmessage ="Failed to fetch user data";
					}
				}  else {
					mServiceResponse.respKey="getcurrentuserFailure";
					mServiceResponse.respValue = null;
					mServiceResponse.respcode=0;
					mServiceResponse.respmessage ="No User info with Selected Regulation";
				}
				return mServiceResponse;
			}
		} catch (Exception e) {
			e.printStackTrace();
			mServiceResponse=null;
			return e;
		}
		// Any other service key returns null. In onPostExecute, reading respValue on null then
		// throws, and the catch reports that NullPointerException as a failure.
		return mServiceResponse;
	}

	@Override
	protected void onPostExecute(Object mResult) {
		try {
			CommonUtilities.stopProgressLoader();
			// The database closes after each run, so a task instance serves only one query.
			pcDB.close();
			// doInBackground hands back the exception itself when the query fails
			if (mResult instanceof Exception) {
				callingClass.onFailureResponse((Exception) mResult);
				return;
			}
			ServiceResponse mServiceResponse=(ServiceResponse)mResult;

			// respValue is never an Exception on the paths above, so failure responses (respcode
			// 0) also reach onSuccessResponse, and callers must check respKey or respcode.
			if(mServiceResponse.respValue instanceof Exception) {
				callingClass.onFailureResponse((Exception)mServiceResponse.respValue);
			}else {
				callingClass.onSuccessResponse(mResult);
			}
		} catch (Exception e) {
			e.printStackTrace();
			callingClass.onFailureResponse(e);
		}
	}
}
