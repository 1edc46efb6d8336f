/*
 * Supplies the backup screen with its backup handler. The first call to createBackupManager builds
 * a BackupPresenter bound to this activity, and every later call returns that same presenter.
 */
package com.elvedex.android.christmasgifts.app.backup;

import android.os.Bundle;

import unnamed.BackupHelper;
import unnamed.BackupPresenter;
import unnamed.BaseBackupRestoreActivity;

public class BackupRestoreActivity extends BaseBackupRestoreActivity {

    public BackupPresenter presenter;

    @Override
    public void onCreate(Bundle previousState) {
        super.onCreate(previousState);
    }

    @Override
    public BackupHelper createBackupManager() {
        // The null check makes the presenter lazy and reused, so repeated calls never replace it.
        if (this.presenter == null)
        {
            presenter = new BackupPresenter(this);
        }
        return presenter;
    }
}
