/*
 * Keeps one process-wide WordsModel, loaded lazily from the "words_json_cache" key of KvStorage
 * and replaced by storeWords. Readers share it under a read lock, while loading or replacing it
 * takes the write lock. The field is volatile.
 */
package com.app.mobile1;

import android.text.TextUtils;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;

public final class WordsCache {
    public static volatile WordsModel wordsModel;

    public static final ReadWriteLock lock = new ReentrantReadWriteLock();
    public static final Lock readLock = lock.readLock();
    public static final Lock writeLock = lock.writeLock();

    public static WordsModel getWords() {
        readLock.lock();
        try {
            if (wordsModel != null) {
                return wordsModel;
            }
        } finally {
            readLock.unlock();
        }

        // The read lock is released before the write lock is taken, because a
        // ReentrantReadWriteLock cannot upgrade a held read lock. The null check is repeated
        // because another thread may have loaded the model in between.
        writeLock.lock();
        try {
            if (wordsModel != null) {
                return wordsModel;
            }
            return loadWords();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed parse returns an empty model without storing it, so the next call tries to
            // load again.
            return WordsModel.empty();
        } finally {
            writeLock.unlock();
        }
    }

    public static String lookupWord(String str) {
        WordsModel words = getWords();
        if (words != null) {
            return words.lookup(str);
        }
        return null;
    }

    /**
     * An empty or missing stored string gives an empty model. A JSONException from parsing
     * propagates, and getWords catches it.
     */
    public static WordsModel loadWords() throws JSONException {
        String cachedJson = KvStorage.getStringOr("words_json_cache", "");
        wordsModel = TextUtils.isEmpty(cachedJson)
                ? WordsModel.empty()
                : WordsModel.fromJson(cachedJson);

        return wordsModel;
    }

    public static WordsModel storeWords(String str) throws Exception {
        // Decrypting and parsing happen before the lock is taken; if they fail, the exception
        // propagates and the cache and storage stay unchanged.
        WordsModel model = WordsModel.fromJson(SecureTextDecoder.decryptLine(str));

        writeLock.lock();
        try {
            wordsModel = model;
            // The in-memory model and its persisted JSON are updated under the same lock, so a
            // later loadWords reads the new data.
            KvStorage.putString("words_json_cache", model.toJson());
        } finally {
            writeLock.unlock();
        }

        return model;
    }
}
