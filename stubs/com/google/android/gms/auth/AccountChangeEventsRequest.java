// Stands in for Play-services auth's AccountChangeEventsRequest: asks for the change events of an account from an event index on.
package com.google.android.gms.auth;

import android.accounts.Account;

public class AccountChangeEventsRequest {
    public final int versionCode;
    public final int eventIndex;
    public final String accountName;
    public final Account account;

    public AccountChangeEventsRequest(int versionCode, int eventIndex, String accountName, Account account) {
        this.versionCode = versionCode;
        this.eventIndex = eventIndex;
        this.accountName = accountName;
        this.account = account;
    }
}
