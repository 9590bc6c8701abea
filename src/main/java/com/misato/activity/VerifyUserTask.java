/*
 * Registers the phone number with the backend off the UI thread. doInBackground closes and reopens
 * the LoadInterface socket, sends the phone number, IMEI and device details, and stores the reply
 * in resultCode. onPostExecute then runs on the UI thread and dismisses the progress dialog. It
 * either shows a failure toast or starts the login screen with the registration data and closes
 * this activity.
 */
package com.misato.activity;

import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import com.misato.R;
import com.misato.util.NetworkUtil;

import privateInterface.LoadInterface;

// 调用后台服务进行注册
final class VerifyUserTask extends AsyncTask<Void, Void, String>
{
    int resultCode;
    final RegisterActivity activity;
    
    VerifyUserTask(RegisterActivity activity)
    {
        this.activity = activity;
        // -1 stays in place if the server address cannot be resolved or any step throws, and
        // onPostExecute reports that as failure.
        resultCode = -1;
    }
    
    private String verifyUser(Void... params)
    {
        // 调用后台的服务来注册用户
        LoadInterface loadInterface;
        
        try
        {
            LoadInterface.getInstance().socketClose();
            // There are two fixed waits, 1 second after the socket is closed and 3 seconds after
            // it is opened, each before the next step.
            Thread.sleep(1000L);
            String serverIp = NetworkUtil.getInstance().resolveServerAddress();
            if (serverIp != null)
            {
                loadInterface = LoadInterface.getInstance();
                loadInterface.socketInit(serverIp, 1888, 0,
                    0, 0, 0);
                Thread.sleep(3000);
                resultCode = LoadInterface.getInstance().verifyUserId(
                    activity.phoneNumber, activity.imei,
                    Build.BRAND, Build.MODEL,
                    "Android:" + Build.VERSION.RELEASE, "51");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The string result is always null; the outcome travels in resultCode instead.
        return null;
    }

    @Override
    protected String doInBackground(Void... params)
    {
        return this.verifyUser(params);
    }

    @Override
    protected void onPostExecute(String result)
    {
        try
        {
            if (activity.progressDialog != null)
            {
                activity.progressDialog.dismiss();
            }
            // 判断resultCode结果，如果注册失败，则提示错误
            if (resultCode <= 0)
            {
                Toast.makeText(activity,
                    R.string.verify_user_request_failed,
                    Toast.LENGTH_LONG).show();
            }
            else
            {
                // 启动登录界面
                activity.loginIntent.putExtra("country", activity.country);
                activity.loginIntent.putExtra("phone", activity.phoneNumber);
                activity.loginIntent.putExtra("imel", activity.imei);
                activity.loginIntent.setAction("com.misato.firstlogin2");
                activity.startActivity(activity.loginIntent);
                activity.finish();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
