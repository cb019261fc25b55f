/*
 * Maps an error object to a user-facing string resource, testing in a fixed order: Volley timeout,
 * server or auth failures, network or no-connection failures, JSON errors, any other runtime
 * exception, then a generic fallback. Server failures are refined by HTTP status in
 * handleServerError. A null error still yields the generic text, while a null context yields an
 * empty string.
 */
package com.common.lib.utils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.common.lib.R;

import org.json.JSONException;

public class ErrorHelper{

    public static String getMessage(Object error, Context context){
        if(error != null && context != null){
            if(error instanceof TimeoutError){
                return context.getResources().getString(R.string.generic_server_down);
            }
            if(isServerProblem(error)){
                return handleServerError(error, context);
            }else if(isNetworkProblem(error)){
                return context.getResources().getString(R.string.no_internet);
            }
            if(error instanceof JSONException){
                return context.getResources().getString(R.string.json_error);
            }
            if(error instanceof RuntimeException){
                return context.getResources().getString(R.string.data_error);
            }
        }
        return context != null ? context.getResources().getString(R.string.generic_error) : "";
    }

    private static boolean isNetworkProblem(Object error) {
		return (error instanceof NetworkError) || (error instanceof NoConnectionError);
	}

    private static boolean isServerProblem(Object error) {
		return (error instanceof ServerError) || (error instanceof AuthFailureError);
	}

    /**
     * Status 404, 422 and 401 surface the VolleyError's own message; any other status gives the
     * generic server-error string, and a missing response gives the generic error string.
     */
    private static String handleServerError(Object err, Context context) {  
        String message;
        // The cast holds because only ServerError or AuthFailureError reach this method, and both
        // are Volley errors.
        VolleyError error = (VolleyError) err;
        
        NetworkResponse response = error.networkResponse;
        
        if (response != null) {  
            switch (response.statusCode) {  
              case 404:  
              case 422:  
              case 401:  
                  message = error.getMessage();
                  break;  
              default :  
                 message = context.getResources().getString(R.string.generic_server_error);
                 break;
            }  
        } else {
            message = context.getResources().getString(R.string.generic_error);
        }
        return message;  
    }

}
