/*
 * Keeps the signed-in user's credentials in private SharedPreferences and checks form input before
 * it is sent. The user name and password are each passed through Utils.SecurityHelper.encrypt with
 * one constant key and stored together under a single entry, joined by a semicolon.
 * GetDecryptedUserNameAndPassword splits and decrypts that entry, and LogoutUser removes it while
 * clearing the in-memory login state in Globals. The Validate methods return a
 * ClientValidationModel whose message list is null when the input passes, and
 * GetFormatedValidationMessages turns such a list into display text. The Wrapped methods build
 * JSON request bodies.
 */
package com.cyneria.ligtv.models;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.utils.Globals;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserHelper {

    private static final String TAG = "UserHelper";

    private static final String USER_PREFS_NAME = "shared_preferences_user_ligtv";
    /**
     * The one entry this class writes or removes in the preference file; both credentials live in
     * it together.
     */
    private static final String PREFS_USER_CREDENTIALS = "shared_preferences_user_ligtv_credentials";
    /**
     * The same constant is used to encrypt and to decrypt, so stored entries can only be read back
     * while both sides keep this value.
     */
    private static final String CREDENTIALS_KEY = "ENCRYPTION_KEY_PLACEHOLDER";

    /**
     * Result of every Validate method. IsValid is true with Messages null when no check failed;
     * otherwise it is false with one message per failed check, in check order. Being a non-static
     * inner class, it needs an enclosing UserHelper, which is why each validator creates one.
     */
    public class ClientValidationModel {

        public boolean IsValid;
        public List<String> Messages;

    }

    /**
     * Clears the in-memory flag and name first, then removes only the credentials entry; other
     * keys in the file stay. commit() writes synchronously, so a later
     * GetDecryptedUserNameAndPassword call finds no entry and returns null.
     */
    public static void LogoutUser(Context c) {

        Globals.Data.UserInfo.IsLoggedIn = false;
        Globals.Data.UserInfo.UserName = "";
        SharedPreferences settings = c.getSharedPreferences(USER_PREFS_NAME, Context.MODE_PRIVATE);
        if (settings != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.remove(PREFS_USER_CREDENTIALS);
            editor.commit();
        }
    }

    /**
     * Falls back to "" when GetDecryptedUserNameAndPassword returns null.
     */
    public static String GetUserName(Context c) {
        String userName = "";

        User.UserLoginModel userModel = GetDecryptedUserNameAndPassword(c);

        if (userModel != null) {
            userName = userModel.UserName;
        }

        return userName;
    }

    /**
     * Returns null when the context is null, the entry is blank, the entry does not split into
     * exactly two parts, or any step throws. Otherwise it returns a login model with both parts
     * decrypted.
     */
    public static User.UserLoginModel GetDecryptedUserNameAndPassword(Context c) {
        User.UserLoginModel model = null;

        try {

            if (c == null) {
                return null;
            }

            SharedPreferences settings = c.getSharedPreferences(USER_PREFS_NAME, Context.MODE_PRIVATE);

            if (settings == null) {
                return null;
            }

            String userInfos = settings.getString(PREFS_USER_CREDENTIALS, "");

            if (Utils.StringHelper.IsNullOrWhiteSpace(userInfos)) {
                return null;
            }

            // stored as "<encrypted user name>;<encrypted password>"
            String[] credentials = userInfos.split(";");

            // Example: "a;b" splits into two parts and is decrypted. "abc" or "a;b;c" gives
            // another length and yields null. String.split drops trailing empty parts, so "a;"
            // gives one part and also yields null.
            if (credentials.length != 2) {
                model = null;
            } else {
                // UserLoginModel is an inner class of User, so an enclosing User is created just
                // to construct it.
                model = (new User()).new UserLoginModel();
                model.UserName = Utils.SecurityHelper.decrypt(CREDENTIALS_KEY, credentials[0]);
                model.Password = Utils.SecurityHelper.decrypt(CREDENTIALS_KEY, credentials[1]);
            }

        } catch (Exception e) {
            // Any exception from reading or decrypting is reported the same way as having no
            // stored credentials.
            model = null;
        }

        return model;
    }

    /**
     * Does nothing when either argument is null. Both values are encrypted before the editor is
     * opened, so if an encrypt call throws, the method ends without touching the earlier entry.
     */
    public static void SetUserNameAndPasswordEncrypted(Context c, User.UserLoginModel userInfo) {

        if (c == null || userInfo == null) {
            return;
        }

        try {

            String userNameEncrypted = Utils.SecurityHelper.encrypt(CREDENTIALS_KEY, userInfo.UserName);
            String passwordEncrypted = Utils.SecurityHelper.encrypt(CREDENTIALS_KEY, userInfo.Password);

            SharedPreferences settings = c.getSharedPreferences(USER_PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // Writes the two ciphertexts joined by one semicolon, the form the reader splits, and
            // replaces any earlier entry.
            editor.putString(PREFS_USER_CREDENTIALS, userNameEncrypted.concat(";".concat(passwordEncrypted)));
            editor.commit();

        } catch (Exception e) {
        }
    }

    /**
     * Returns null for a null or empty list. Otherwise it prefixes each message with "- " and ends
     * it with a newline, e.g. ["A","B"] gives "- A\n- B\n".
     */
    public static String GetFormatedValidationMessages(List<String> validationMessages) {
        String messages = null;

        if (validationMessages != null && validationMessages.size() >= 1) {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < validationMessages.size(); i++) {
                sb.append("- " + validationMessages.get(i) + "\n");
            }

            messages = sb.toString();
        }

        return messages;
    }

    /**
     * Runs every check instead of stopping at the first failure, so all problems are listed in
     * order: user name, password, repeat, mismatch, email. The list is created by the first
     * failing check, guarded by isNotValid. The model must be non-null, since its fields are read
     * directly.
     */
    public static ClientValidationModel ValidateUserRegisterModel(User.UserRegisterModel userRegisterModel) {

        List<String> validationMessages = null;

        boolean isNotValid = false;

        if (Utils.StringHelper.IsNullOrWhiteSpace(userRegisterModel.UserName)) {
            if (!isNotValid) {
                isNotValid = true;
                validationMessages = new ArrayList<>();
            }

            validationMessages.add("Kullanıcı Adı alanını kontrol ediniz.");
        }

        if (Utils.StringHelper.IsNullOrWhiteSpace(userRegisterModel.Password)) {
            if (!isNotValid) {
                isNotValid = true;
                validationMessages = new ArrayList<>();
            }

            validationMessages.add("Şifre alanını kontrol ediniz.");
        } else if (userRegisterModel.Password.length() <= 4) {
            if (!isNotValid) {
                isNotValid = true;
                validationMessages = new ArrayList<>();
            }

            validationMessages.add("Şifreniz 5 karakterden kısa olamaz.");
        }

        if (Utils.StringHelper.IsNullOrWhiteSpace(userRegisterModel.PasswordRe)) {
            if (!isNotValid) {
                isNotValid = true;
                validationMessages = new ArrayList<>();
            }

            validationMessages.add("Şifre Tekrarı alanını kontrol ediniz.");
        }

        // Compared only when both fields are non-blank, so a blank field gives its own message and
        // not also a mismatch. equals is case-sensitive: "abcde" against "abcdE" fails.
        if (!Utils.StringHelper.IsNullOrWhiteSpace(userRegisterModel.Password)
                && !Utils.StringHelper.IsNullOrWhiteSpace(userRegisterModel.PasswordRe)
                && !userRegisterModel.Password.equals(userRegisterModel.PasswordRe)) {
            if (!isNotValid) {
                isNotValid = true;
                validationMessages = new ArrayList<>();
            }

            validationMessages.add("Şifre ile Tekrar Şifre uyuşmuyor.");
        }

        if (Utils.StringHelper.IsNullOrWhiteSpace(userRegisterModel.Email)) {
            if (!isNotValid) {
                isNotValid = true;
                validationMessages = new ArrayList<>();
            }

            validationMessages.add("Email alanını kontrol ediniz.");
        } else if (!Utils.StringHelper.IsValidEmail(userRegisterModel.Email)) {
            if (!isNotValid) {
                isNotValid = true;
                validationMessages = new ArrayList<>();
            }

            validationMessages.add("Geçerli bir e-posta adresi giriniz.");
        }

        UserHelper userHelper = new UserHelper();
        ClientValidationModel validationModel = userHelper.new ClientValidationModel();

        if (isNotValid) {
            validationModel.IsValid = false;
            validationModel.Messages = validationMessages;
        } else {
            validationModel.IsValid = true;
            validationModel.Messages = null;
        }

        return validationModel;
    }

    /**
     * Only checks that both fields are non-blank. Unlike registration there is no length rule, so
     * a four-character password passes here.
     */
    public static ClientValidationModel ValidateUserLoginModel(User.UserLoginModel userLoginModel) {

        List<String> validationMessages = null;

        boolean isNotValid = false;

        if (Utils.StringHelper.IsNullOrWhiteSpace(userLoginModel.UserName)) {

            if (!isNotValid) {
                isNotValid = true;
                validationMessages = new ArrayList<>();
            }

            validationMessages.add("Kullanıcı adınızı kontrol ediniz.");
        }

        if (Utils.StringHelper.IsNullOrWhiteSpace(userLoginModel.Password)) {

            if (!isNotValid) {
                isNotValid = true;
                validationMessages = new ArrayList<>();
            }

            validationMessages.add("Şifrenizi kontrol ediniz.");
        }

        UserHelper userHelper = new UserHelper();
        ClientValidationModel validationModel = userHelper.new ClientValidationModel();

        if (isNotValid) {
            validationModel.IsValid = false;
            validationModel.Messages = validationMessages;
        } else {
            validationModel.IsValid = true;
            validationModel.Messages = null;
        }

        return validationModel;
    }

    /**
     * Gives one message for a blank email and another for a malformed address, never both.
     */
    public static ClientValidationModel ValidateSendResetPassword(String email) {

        List<String> validationMessages = null;

        boolean isNotValid = false;

        if (Utils.StringHelper.IsNullOrWhiteSpace(email)) {
            if (!isNotValid) {
                isNotValid = true;
                validationMessages = new ArrayList<>();
            }

            validationMessages.add("Email alanını kontrol ediniz.");
        } else if (!Utils.StringHelper.IsValidEmail(email)) {
            if (!isNotValid) {
                isNotValid = true;
                validationMessages = new ArrayList<>();
            }

            validationMessages.add("Geçerli bir e-posta adresi giriniz.");
        }

        UserHelper userHelper = new UserHelper();
        ClientValidationModel validationModel = userHelper.new ClientValidationModel();

        if (isNotValid) {
            validationModel.IsValid = false;
            validationModel.Messages = validationMessages;
        } else {
            validationModel.IsValid = true;
            validationModel.Messages = null;
        }

        return validationModel;
    }

    /**
     * Applies the same checks and messages as ValidateSendResetPassword.
     */
    public static ClientValidationModel ValidateSendActivationMail(String email) {

        List<String> validationMessages = null;

        boolean isNotValid = false;

        if (Utils.StringHelper.IsNullOrWhiteSpace(email)) {
            if (!isNotValid) {
                isNotValid = true;
                validationMessages = new ArrayList<>();
            }

            validationMessages.add("Email alanını kontrol ediniz.");
        } else if (!Utils.StringHelper.IsValidEmail(email)) {
            if (!isNotValid) {
                isNotValid = true;
                validationMessages = new ArrayList<>();
            }

            validationMessages.add("Geçerli bir e-posta adresi giriniz.");
        }

        UserHelper userHelper = new UserHelper();
        ClientValidationModel validationModel = userHelper.new ClientValidationModel();

        if (isNotValid) {
            validationModel.IsValid = false;
            validationModel.Messages = validationMessages;
        } else {
            validationModel.IsValid = true;
            validationModel.Messages = null;
        }

        return validationModel;
    }

    /**
     * Builds {wrapperKey: {"UserName": ..., "Password": ...}}, with the outer key chosen by the
     * caller. The password goes in as given, not in the encrypted stored form. A null value leaves
     * its key out, because JSONObject.put with null removes the mapping.
     */
    public static JSONObject WrappedUserLogin(String wrapperKey, String userName, String password) throws JSONException {

        JSONObject userLogin = new JSONObject();
        userLogin.put("UserName", userName);
        userLogin.put("Password", password);

        JSONObject userLoginWrapper = new JSONObject();
        userLoginWrapper.put(wrapperKey, userLogin);

        return userLoginWrapper;
    }

    /**
     * Nests all eight fields under the fixed key "parameters", including PasswordRe. Null fields
     * are omitted by JSONObject.put.
     */
    public static JSONObject WrappedRegisterModel(User.UserRegisterModel userRegisterModel) throws JSONException {

        JSONObject userRegister = new JSONObject();
        userRegister.put("Name", userRegisterModel.Name);
        userRegister.put("LastName", userRegisterModel.LastName);
        userRegister.put("UserName", userRegisterModel.UserName);
        userRegister.put("Password", userRegisterModel.Password);
        userRegister.put("PasswordRe", userRegisterModel.PasswordRe);
        userRegister.put("Email", userRegisterModel.Email);
        userRegister.put("Phone", userRegisterModel.Phone);
        userRegister.put("KvkkAccepted", userRegisterModel.KvkkAccepted);

        JSONObject userRegisterWrapper = new JSONObject();
        userRegisterWrapper.put("parameters", userRegister);

        return userRegisterWrapper;
    }

}
