/*
 * Detects and masks banned words using a character trie built from nested HashMaps. On
 * construction the word list is read as JSON from common config type 10, falling back to the
 * built-in array. matchLength walks the trie from one start index; findSensitiveWords and
 * containsSensitive call it for each index, and replaceSensitive rewrites each found word with a
 * repeated replacement string.
 */
package com.elnedex.yuebaobao.prefs;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.db.entity.CommonConfigEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SensitiveWordFilter {

    /**
     * Default list, used only when the stored config is missing, empty or not a non-empty JSON
     * list.
     */
    private String[] sensitiveWords = new String[]{
            "微信"
            , "QQ"
            , "文爱"
            , "裸聊"
            , "+v"
            , "+V"
            , "加v"
            , "加V"
            , "qq"
            , "加Q"
            , "加q"
            , "+Q"
            , "+q"
            , "+扣"
            , "加扣"};

    /**
     * Each node maps a Character to its child node, plus the String key "isEnd" holding "1" where
     * a word ends and "0" otherwise.
     */
    private HashMap trieRoot;

    private static SensitiveWordFilter instance;

    /**
     * 缓存敏感词
     */
    private SensitiveWordFilter() {

        CommonConfigEntity entity = DaoManager.getCommonConfigDao().getByType(10);
        if (entity != null && !TextUtils.isEmpty(entity.getContent())) {
            List<String> words = GsonUtil.getGson().fromJson(entity.getContent(), new TypeToken<List<String>>() {
            }.getType());
            if (words != null && !words.isEmpty()) {
                setSensitiveWords(words.toArray(new String[0]));
            }
        }
        // Only runs when the config gave no words, because setSensitiveWords already builds the
        // trie.
        if (trieRoot == null) {
            initTrie();
        }
    }

    public static SensitiveWordFilter getInstance() {
        if (instance == null) {
            instance = new SensitiveWordFilter();
        }
        return instance;
    }

    /**
     * 初始化字典树
     */
    private void initTrie() {
        insertWords(new HashSet(Arrays.asList(sensitiveWords)));
    }

    /**
     * Repeats str len times, e.g. ("*", 3) gives "***". Any len below 2 returns str once.
     */
    private String repeatString(String str, int len) {
        StringBuilder sb = new StringBuilder(str);

        for (int i = 1; i < len; ++i) {
            sb.append(str);
        }

        return sb.toString();
    }


    /**
     * 设置敏感词库
     */
    public void setSensitiveWords(String[] sensitiveWords) {
        // The whole trie is rebuilt from the new array, so earlier words are discarded.
        this.sensitiveWords = sensitiveWords;
        initTrie();
    }

    /**
     * 往TRIE树中插入单词
     *
     * @param words 敏感词库
     */
    private void insertWords(Set<String> words) {

        // A fresh root replaces the old trie. Duplicates were removed by the HashSet, and an empty
        // word adds nothing.
        this.trieRoot = new HashMap(words.size());

        for (String word : words) {
            Map tree = trieRoot;

            for (int i = 0; i < word.length(); i++) {
                char key = word.charAt(i);
                Map nextTree = (Map) tree.get(key);
                if (nextTree != null) {
                    tree = nextTree;
                } else {
                    Map newTree = new HashMap();
                    // New nodes start as non-terminal, so a prefix of a longer word does not match
                    // unless it is itself a word.
                    newTree.put("isEnd", "0");
                    tree.put(key, newTree);
                    tree = newTree;
                }

                if (i == word.length() - 1) {
                    tree.put("isEnd", "1");
                }
            }
        }
    }

    /**
     * Uses match type 1, so any word of two or more characters starting at any index makes the
     * text sensitive.
     */
    public boolean containsSensitive(String text) {
        boolean flag = false;

        for (int i = 0; i < text.length(); ++i) {
            int length = this.matchLength(text, i, 1);
            if (length > 0) {
                flag = true;
            }
        }

        return flag;
    }


    public Set<String> findSensitiveWords(String text, int matchType) {
        Set<String> sensitiveWordList = new HashSet<String>();

        for (int i = 0; i < text.length(); ++i) {
            int length = this.matchLength(text, i, matchType);
            if (length > 0) {
                String word = text.substring(i, i + length);
                sensitiveWordList.add(word);
                // Skips past the match, so overlapping words are not reported. For example, with
                // "qq" in "qqq", only index 0 matches and the scan resumes at index 2.
                i = i + length - 1;
            }
        }

        return sensitiveWordList;
    }

    /**
     * 将敏感词替换成指定字符串
     *
     * @param text         被检测文本
     * @param matchType    匹配类型
     * @param replaceStr 替换为的字符创
     * @return 替换后的文本
     */
    public String replaceSensitive(String text, int matchType, String replaceStr) {
        Set<String> sensitiveList = this.findSensitiveWords(text, matchType);
        Iterator iterator = sensitiveList.iterator();

        try {
            while (iterator.hasNext()) {
                String sensitiveString = (String) iterator.next();
                // The mask has the same length as the word, so "+v" becomes "**" when replaceStr
                // is "*".
                String starString = this.repeatString(replaceStr, sensitiveString.length());
                // replaceAll treats the word as a regular expression, where "+" is a quantifier,
                // so it is escaped to match literally.
                if (sensitiveString.contains("+")) {
                    sensitiveString = sensitiveString.replace("+", "\\+");
                }
                text = text.replaceAll(sensitiveString, starString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return text;
    }

    /**
     * 获取文本中，数据库中出现敏感词的长度
     *
     * @param text      文本
     * @param beginIndex 开始位置
     * @param matchType 匹配类型
     * @return 敏感词长度
     */
    public int matchLength(String text, int beginIndex, int matchType) {
        // Reports a length of 0 until a trie exists.
        if (trieRoot == null) {
            return 0;
        }
        boolean flag = false;
        int sensitiveWordLength = 0;
        Map curMap = this.trieRoot;

        // Follows the trie one character at a time and stops at the first character with no child
        // node.
        for (int i = beginIndex; i < text.length(); ++i) {
            char key = text.charAt(i);

            Map keyChartMap = (Map) curMap.get(key);
            if (keyChartMap == null) {
                break;
            }
            ++sensitiveWordLength;

            if ("1".equals(keyChartMap.get("isEnd"))) {
                flag = true;
                // Match type 1 stops at the first completed word; any other type keeps walking
                // towards a longer one.
                if (1 == matchType) {
                    break;
                }
            }

            curMap = keyChartMap;
        }

        // Single characters never count, and a walk that never reached an end marker reports 0.
        // For example, with the word "qq", text "aqqb" gives 2 from index 1 and 0 from index 0.
        if (sensitiveWordLength < 2 || !flag) {
            sensitiveWordLength = 0;
        }

        return sensitiveWordLength;
    }
}
