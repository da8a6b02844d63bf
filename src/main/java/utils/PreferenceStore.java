package utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import models.ChatMessage;

/**
 * The app's own settings, all in the "gbabsajdk" preferences file: the intro flag, the status
 * folder granted on Android 11 and later, the shake service state and the captured chats.
 */
public class PreferenceStore {

    public static final String INTRO_COMPLETED = "intro_completed";
    public static final String STATUS_URI = "status_uri";

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("gbabsajdk", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public boolean isIntroCompleted() {
        return preferences.getBoolean(INTRO_COMPLETED, false);
    }

    public void setIntroCompleted() {
        editor.putBoolean(INTRO_COMPLETED, true).commit();
    }

    /** The status folder's tree URI, or "" when none was granted. */
    public String getStatusUri() {
        return preferences.getString(STATUS_URI, "");
    }

    public void setStatusUri(String uri) {
        editor.putString(STATUS_URI, uri).commit();
    }

    public boolean isServiceOn() {
        return preferences.getBoolean("ser", false);
    }

    /** An app's ("gbwa"/"gbwb") contacts with a kept chat, oldest first, or null. */
    public ArrayList<String> getContacts(String type) {
        return new Gson().fromJson(preferences.getString(type + "_contacts", null), new TypeToken<ArrayList<String>>() {}.getType());
    }

    /** A chat's messages, kept as JSON under contact name + app type, or null. */
    public ArrayList<ChatMessage> getMessages(String key) {
        return new Gson().fromJson(preferences.getString(key, null), new TypeToken<ArrayList<ChatMessage>>() {}.getType());
    }

    /** Saves the app's contact list without this contact, whose chat is being cleared. */
    public void removeContact(String name, String type) {
        ArrayList<String> contacts = getContacts(type);
        if (contacts != null && contacts.remove(name)) {
            editor.putString(type + "_contacts", new Gson().toJson(contacts)).commit();
        }
    }

    /**
     * Appends a message to the contact's chat and moves the contact to the end of the list. A text
     * equal to the last one is a re-post of the same notification and is skipped. Only the newest
     * message keeps the picture.
     */
    public void addMessage(String name, String type, ChatMessage message) {
        ArrayList<ChatMessage> messages = getMessages(name + type);
        ArrayList<String> contacts = getContacts(type);
        if (messages == null) messages = new ArrayList<>();
        if (contacts == null) contacts = new ArrayList<>();
        ChatMessage last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
        if (last != null && message.text.equals(last.text)) return;
        if (last != null) last.dp = null;
        messages.add(message);
        contacts.remove(name);
        contacts.add(name);
        editor.putString(name + type, new Gson().toJson(messages)).putString(type + "_contacts", new Gson().toJson(contacts)).commit();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
