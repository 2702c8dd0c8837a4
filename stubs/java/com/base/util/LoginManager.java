/*
 * Stand-in for the maker's base library (com.base): keeps the signed-in user across starts, as a
 * serialized object in the app's files.
 */
package com.base.util;

import com.base.config.BPConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    private File file() {
        return new File(BPConfig.context.getFilesDir(), "user");
    }

    /** Saves the user, or forgets it when user is null. */
    public void saveUserInfo(Serializable user) {
        if (user == null) {
            file().delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
            out.writeObject(user);
        } catch (Exception e) {
            file().delete();
        }
    }

    public Object readUserInfo() {
        if (!file().exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file()))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
