/*
 * Orders contacts by the converted text of their names, with letter initials first, and builds
 * index headers: a run-collapsed list of first letters, and one type-0 header item per letter
 * found plus a single '#' header for other initials. sortContacts returns a sorted copy, and the
 * header methods scan names directly. Every name and its converted text must therefore be
 * non-empty, or charAt(0) throws.
 */
package com.app.mobile1;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactSorter {
    // 处理的是 名字的 拼音

    public static int compareContacts(MultiItemModel _obj1, MultiItemModel _obj2) {
        int res = 0;
        String _1 = PinyinUtil.convertText(_obj1.getName(), "");
        String _2 = PinyinUtil.convertText(_obj2.getName(), "");
        int len1 = _1.length();
        int len2 = _2.length();
        char c1 = _1.charAt(0);
        char c2 = _2.charAt(0);
        if (c1 <= 90 && c1 >= 65 && (c2 > 90 || c2 < 65)) {
            return -1;
        } else if (c1 <= 90 && c1 >= 65 || c2 > 90 || c2 < 65) {
            int index = 0;
            int cou = 0;
            while (index < len1 && cou < len2) {
                if (_1.charAt(index) < _2.charAt(cou)) {
                    return -1;
                } else if (_1.charAt(index) > _2.charAt(cou)) {
                    return 1;
                } else {
                    index = index + 1;
                    cou = cou + 1;
                    // After a matching pair the result is 0 when both texts end together, 1 when
                    // only the second has ended, -1 when only the first has, and 0 while both
                    // continue.
                    int i = cou == len2 ? (index == len1 ? 0 : 1) : index == len1 ? -1 : 0;
                    res = i;
                }
            }
            return res;
        } else {
            return 1;
        }
    }

    /**
     * Appends headers to targetContent and returns it. For each letter after the first entry of
     * getIndexLetters, the first contact whose converted initial equals that letter yields one
     * header. A contact with a non-A–Z initial met while scanning adds the '#' header, at most
     * once per call.
     */
    public static List<MultiItemModel> addIndexHeaders(List<MultiItemModel> targetContent, List<MultiItemModel> content) {
        int i;

        char _c2;
        List<String> firstLetters = getIndexLetters(content);
        boolean isHasSufLetter = false;
        for (i = 1; i < firstLetters.size(); i++) {
            int cou = 0;
            while (cou < content.size()) {
                _c2 = PinyinUtil.convertText(content.get(cou).getName(), "").charAt(0);
                char letter = firstLetters.get(i).charAt(0);
                if (_c2 == letter) {
                    MultiItemModel pinyinContact = new MultiItemModel();
                    pinyinContact.setName(_c2 + "");
                    pinyinContact.setType(0);
                    targetContent.add(pinyinContact);
                    break;
                }
                if ((_c2 > 'Z' || _c2 < 'A') && !isHasSufLetter) {
                    MultiItemModel pinyinContact2 = new MultiItemModel();
                    pinyinContact2.setName("#");
                    pinyinContact2.setType(0);
                    targetContent.add(pinyinContact2);
                    isHasSufLetter = true;
                }
                cou ++;
            }
        }
        return targetContent;
    }

    /**
     * Adds a letter only when it differs from the previous contact's, so duplicates collapse only
     * when adjacent: initials A, A, B, A give [A, B, A]. Chinese initials use the first letter of
     * their pinyin, others the raw first character.
     */
    public static List<String> getIndexLetters(@NonNull List<MultiItemModel> contacts) {
        List<String> letters = new ArrayList<>();
        String preLetter = null;
        int index = 0;
        while (index < contacts.size()) {
            MultiItemModel itemModel = contacts.get(index);
            boolean isSuc = PinyinUtil.isChineseChar(itemModel.getName().charAt(0)); //判断是否是中国字符
            String currentLetter = isSuc
                    ? String.valueOf(PinyinUtil.toPinyin(itemModel.getName().charAt(0)).charAt(0))
                    : itemModel.getName().substring(0, 1);
            if (!TextUtils.equals(currentLetter, preLetter)) {
                letters.add(currentLetter);
            }
            ++index;
            preLetter = currentLetter;
        }
        return letters;
    }

    public static List<MultiItemModel> sortContacts(List<MultiItemModel> content) {
        // The copy holds the same item objects, so later changes to an item show in both lists.
        List<MultiItemModel> targetContent = new ArrayList<>();
        targetContent.addAll(content);
        // Sorts the copy by compareContacts; content keeps its order.
        Collections.sort(targetContent, new Comparator<MultiItemModel>() {
            @Override
            public int compare(MultiItemModel o1, MultiItemModel o2) {
                return ContactSorter.compareContacts(o1, o2);
            }
        });
        return targetContent;
    }

}
