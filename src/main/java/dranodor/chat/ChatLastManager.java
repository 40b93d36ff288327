/*
 * Keeps the whole list in a static field, loaded from the file on first use and written back in
 * full after every change. A MessageRecord's remark holds the follow id, its title the doctor id
 * and its type the unread count. List order is display order, newest first. Every public method is
 * synchronized on the class, so the list is changed under one lock.
 */
package dranodor.chat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import modulebase.db.record.MessageRecord;
import modulebase.net.res.doc.DocRes;
import modulebase.util.DataStore;

import dranodor.follow.convert.FollowMessageConverter;
import dranodor.net.res.chat.FollowMessage;
import dranodor.net.res.chat.FollowMessageVo;
import dranodor.net.res.docs.FollowDocpat;

/**
 * The conversation list kept on the device: one entry a followed doctor, with its last message
 * and its unread count, stored as MessageRecords in the app's files.
 */
public class ChatLastManager {
    private static final String FILE = "chat_last";
    private static ArrayList<MessageRecord> records;

    @SuppressWarnings("unchecked")
    private static ArrayList<MessageRecord> records() {
        if (records == null) {
            // When the load gives null, the next check starts an empty list.
            records = (ArrayList<MessageRecord>) DataStore.loadObject(FILE);
        }
        if (records == null) {
            records = new ArrayList<>();
        }
        return records;
    }

    private static void save() {
        // Goes through records(), so a save never writes null.
        DataStore.saveObject(records(), FILE);
    }

    /** The entry of the follow id (FollowDocpat.id), or null. */
    private static MessageRecord find(String followId) {
        for (MessageRecord record : records()) {
            // Entries without a remark never match, and the first match wins.
            if (record.getRemark() != null && record.getRemark().equals(followId)) {
                return record;
            }
        }
        return null;
    }

    /** The server's list replaces the stored one. */
    public static synchronized void insertMessages(List<FollowMessageVo> list) {
        records().clear();
        for (FollowMessageVo vo : list) {
            // Entries missing the doctor or the follow record are not stored.
            if (vo.userDoc == null || vo.followDocpat == null) {
                continue;
            }
            vo.getFollowMessage();
            records.add(FollowMessageConverter.copyToDb(new MessageRecord(), vo));
        }
        save();
    }

    /** The last message of an open conversation, read: it goes to the top with no unread. */
    public static synchronized void insertMessage(FollowMessage message, DocRes doc, FollowDocpat followDocpat) {
        if (message == null || doc == null || followDocpat == null) {
            return;
        }
        MessageRecord old = find(followDocpat.id);
        if (old != null) {
            // Removes the old entry of the conversation so it is not listed twice; its unread
            // count goes with it.
            records.remove(old);
        }
        FollowMessageVo vo = new FollowMessageVo();
        vo.followMessage = message;
        vo.userDoc = doc;
        vo.followDocpat = followDocpat;
        // Index 0 puts the conversation at the top.
        records().add(0, FollowMessageConverter.copyToDb(new MessageRecord(), vo));
        save();
    }

    /** A pushed message of a conversation that is not open: its text, and one more unread. */
    public static synchronized void updateLastMessage(String followId, String content) {
        MessageRecord record = find(followId);
        if (record == null) {
            return;
        }
        record.setLink(content);
        // A pushed message is stored as text.
        record.setExtra("TEXT");
        record.setCreateTime(new Date());
        // Adds one unread: a record at 2 goes to 3.
        record.setType(record.getType() + 1);
        records.remove(record);
        // Moves the conversation to the top as the newest one.
        records.add(0, record);
        save();
    }

    /** Marks the conversation read and returns how many were unread. */
    public static synchronized int clearUnread(String followId) {
        MessageRecord record = find(followId);
        // An unknown conversation has nothing unread.
        if (record == null) {
            return 0;
        }
        int unread = record.getType();
        record.setType(0);
        save();
        return unread;
    }

    /** Drops the conversation with the doctor (unfollowed). */
    public static synchronized void removeChat(String docId) {
        // Walks backwards so removing an entry does not skip the next one. Every entry of the
        // doctor is removed, not just the first.
        for (int i = records().size() - 1; i >= 0; i--) {
            if (docId != null && docId.equals(records.get(i).getTitle())) {
                records.remove(i);
            }
        }
        save();
    }

    public static synchronized int getUnreadCount() {
        int count = 0;
        for (MessageRecord record : records()) {
            // Sums the unread counts of all conversations: 2 and 3 give 5.
            count += record.getType();
        }
        return count;
    }

    public static synchronized List<FollowMessageVo> getAllMessages() {
        List<FollowMessageVo> list = new ArrayList<>();
        for (MessageRecord record : records()) {
            list.add(FollowMessageConverter.readFromDb(record));
        }
        return list;
    }

    public static synchronized void clearAll() {
        // Saves a new empty list, so the file is emptied too.
        records = new ArrayList<>();
        save();
    }
}
