/*
 * Tests DigiBackUpAgent's restore path. The agent is built with BackupAgentController, and a
 * recording helper is added under BACKUP_KEY. onRestore is fed one entity keyed
 * "BACKUP_KEY:BACKUP_SHARED_NAME", and the helper must receive the key without its prefix and the
 * bytes unchanged.
 */
package com.cyneria.ligtv.repository.backup;

import static org.junit.Assert.assertEquals;

import android.app.backup.BackupDataInputStream;
import android.app.backup.BackupDataOutput;
import android.app.backup.BackupHelper;
import android.os.ParcelFileDescriptor;

import com.cyneria.ligtv.testing.StubServerTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.BackupAgentController;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The backup agent's restore: each restored entity reaches the helper registered under its key prefix.
 */
@RunWith(StubServerTestRunner.class)
public class DigiBackUpAgentTest {

    @Test
    public void restoreHandsTheBackedUpPreferencesToTheirHelper() {
        // create() runs the agent's onCreate before the helper below is added.
        DigiBackUpAgent agent = BackupAgentController.of(new DigiBackUpAgent()).create().get();
        // Robolectric's backup helpers cannot write files, so the preferences helper is stood in for by one that
        // records what it is given.
        List<String> restored = new ArrayList<>();
        // Helpers are kept in a map keyed by prefix, so adding under the agent's own key replaces
        // any helper registered there in onCreate.
        agent.addHelper(DigiBackUpAgentKt.BACKUP_KEY, new BackupHelper() {
            // A restore never calls the backup-side methods.
            @Override public void performBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState) { }
            @Override public void writeNewStateDescription(ParcelFileDescriptor newState) { }
            @Override public void restoreEntity(BackupDataInputStream data) {
                // size() is the entity's data length, so the array takes the whole value.
                byte[] bytes = new byte[data.size()];
                try {
                    data.read(bytes);
                } catch (IOException e) {
                    // A failed read becomes an AssertionError, so the test fails instead of the
                    // error passing unseen.
                    throw new AssertionError(e);
                }
                // getKey() returns the key after the "prefix:" part; the bytes are decoded with
                // the default charset.
                restored.add(data.getKey() + "=" + new String(bytes));
            }
        });

        String prefs = "<map><string name=\"k\">v</string></map>";
        // Restore version 1 with a null newState descriptor, which the recording helper never
        // touches.
        agent.onRestore(BackupDataInputBuilder.newBuilder()
                .addEntity(BackupDataEntity.create(DigiBackUpAgentKt.BACKUP_KEY + ":" + DigiBackUpAgentKt.BACKUP_SHARED_NAME, prefs)).build(), 1L, null);
        assertEquals(List.of(DigiBackUpAgentKt.BACKUP_SHARED_NAME + "=" + prefs), restored);
    }
}
