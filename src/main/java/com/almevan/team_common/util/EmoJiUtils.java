/*
 * Turns bracketed emoticon tokens such as [微笑] inside plain text into inline drawable images. A
 * static initializer fills emoJiMap with token-to-drawable-resource pairs and smileList with the
 * same tokens in the same order, then copies them into allMap and allRes; these shared static
 * collections are built once when the class loads and are handed directly to callers. Pickers can
 * read the token lists for display order, while parseEmoJi scans text with a regex and covers each
 * known token with an ImageSpan looked up in allMap.
 */
package com.almevan.team_common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.ArrayMap;

import com.almevan.team_common.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmoJiUtils {

    /**
     * Ordered tokens for the default emoticon set; ArrayMap keeps its keys sorted by hash rather
     * than by insertion, so this list is what preserves the display order.
     */
    public static List<String> smileList = new ArrayList<>();
    public static List<String> lanxiaohuaList = new ArrayList<>();

    /**
     * Union of token lists, filled in the static block from smileList alone.
     */
    public static List<String> allRes = new ArrayList<>();
    public static ArrayMap<String, Integer> qqHashMap = new ArrayMap<>();
    /**
     * Token, brackets included, to drawable resource id for the default set.
     */
    public static ArrayMap<String, Integer> emoJiMap = new ArrayMap<>();
    /**
     * Lookup table parseEmoJi reads, merged from every set's map so a token resolves whatever type
     * is passed.
     */
    public static ArrayMap<String, Integer> allMap = new ArrayMap<>();

    static {

        // Keys keep their square brackets because parseEmoJi looks up the whole regex match,
        // brackets included; a key without them would never be found.
        emoJiMap.put("[呲牙]", R.drawable.ciya);
        emoJiMap.put("[调皮]", R.drawable.tiaopi);
        emoJiMap.put("[汗]", R.drawable.han);
        emoJiMap.put("[偷笑]", R.drawable.touxiao);
        emoJiMap.put("[拜拜]", R.drawable.baibai);
        emoJiMap.put("[打你]", R.drawable.dani);
        emoJiMap.put("[擦汗]", R.drawable.cahan);
        emoJiMap.put("[猪头]", R.drawable.zhutou);
        emoJiMap.put("[玫瑰]", R.drawable.meigui);
        emoJiMap.put("[流泪]", R.drawable.liulei);
        emoJiMap.put("[快哭了]", R.drawable.kuaikule);
        emoJiMap.put("[嘘]", R.drawable.xu);
        emoJiMap.put("[酷]", R.drawable.ku);
        emoJiMap.put("[抓狂]", R.drawable.zhuakuang);
        emoJiMap.put("[委屈]", R.drawable.weiqu);
        emoJiMap.put("[屎]", R.drawable.shi);
        emoJiMap.put("[炸弹]", R.drawable.zhadan);
        emoJiMap.put("[菜刀]", R.drawable.caidao);
        emoJiMap.put("[可爱]", R.drawable.keai);
        emoJiMap.put("[色]", R.drawable.se);
        emoJiMap.put("[害羞]", R.drawable.haixiu);
        emoJiMap.put("[得意]", R.drawable.deyi);
        emoJiMap.put("[吐]", R.drawable.tu);
        emoJiMap.put("[微笑]", R.drawable.weixiao);
        emoJiMap.put("[发火]", R.drawable.fahuo);
        emoJiMap.put("[尴尬]", R.drawable.ganga);
        emoJiMap.put("[惊恐]", R.drawable.jingkong);
        emoJiMap.put("[冷汗]", R.drawable.lenghan);
        emoJiMap.put("[嘴唇]", R.drawable.chun);
        emoJiMap.put("[白眼]", R.drawable.baiyan);
        emoJiMap.put("[傲慢]", R.drawable.aoman);
        emoJiMap.put("[难过]", R.drawable.nanguo);
        emoJiMap.put("[惊讶]", R.drawable.jingya);
        emoJiMap.put("[疑问]", R.drawable.yiwen);
        emoJiMap.put("[睡]", R.drawable.shui);
        emoJiMap.put("[亲亲]", R.drawable.qinqin);
        emoJiMap.put("[憨笑]", R.drawable.hanxiao);
        emoJiMap.put("[爱情]", R.drawable.aiqing);
        emoJiMap.put("[衰]", R.drawable.shuai);
        emoJiMap.put("[撇嘴]", R.drawable.piezui);
        emoJiMap.put("[奸笑]", R.drawable.jianxiao);
        emoJiMap.put("[奋斗]", R.drawable.fengdou);
        emoJiMap.put("[发呆]", R.drawable.fadai);
        emoJiMap.put("[右哼哼]", R.drawable.youhengheng);
        emoJiMap.put("[抱抱]", R.drawable.baobao);
        emoJiMap.put("[坏笑]", R.drawable.huaixiao);
        emoJiMap.put("[企鹅亲]", R.drawable.qieqin);
        emoJiMap.put("[鄙视]", R.drawable.bishi);
        emoJiMap.put("[晕]", R.drawable.yun);
        emoJiMap.put("[大兵]", R.drawable.dabing);
        emoJiMap.put("[拜托]", R.drawable.baituo);
        emoJiMap.put("[强]", R.drawable.qiang);
        emoJiMap.put("[垃圾]", R.drawable.laji);
        emoJiMap.put("[握手]", R.drawable.woshou);
        emoJiMap.put("[胜利]", R.drawable.shengli);
        emoJiMap.put("[抱拳]", R.drawable.baoquan);
        emoJiMap.put("[枯萎]", R.drawable.kuwei);
        emoJiMap.put("[米饭]", R.drawable.mifan);
        emoJiMap.put("[蛋糕]", R.drawable.dangao);
        emoJiMap.put("[西瓜]", R.drawable.xigua);
        emoJiMap.put("[啤酒]", R.drawable.pijiu);
        emoJiMap.put("[瓢虫]", R.drawable.piaochong);
        emoJiMap.put("[勾引]", R.drawable.gouyin);
        emoJiMap.put("[哦了]", R.drawable.ol);
        emoJiMap.put("[手势]", R.drawable.shoushi);
        emoJiMap.put("[咖啡]", R.drawable.kafei);
        emoJiMap.put("[月亮]", R.drawable.yueliang);
        emoJiMap.put("[匕首]", R.drawable.bishou);
        emoJiMap.put("[发抖]", R.drawable.fadou);
        emoJiMap.put("[菜]", R.drawable.cai);
        emoJiMap.put("[拳头]", R.drawable.quantou);
        emoJiMap.put("[心]", R.drawable.xin);
        emoJiMap.put("[合手]", R.drawable.paishou);
        emoJiMap.put("[拉花]", R.drawable.lahua);
        emoJiMap.put("[礼盒]", R.drawable.liwu);


        // Same 75 tokens in the same order as the puts above; a new emoticon must be added to
        // both, or it renders but is missing from the list, or is listed but has no image.
        smileList.add("[呲牙]");
        smileList.add("[调皮]");
        smileList.add("[汗]");
        smileList.add("[偷笑]");
        smileList.add("[拜拜]");
        smileList.add("[打你]");
        smileList.add("[擦汗]");
        smileList.add("[猪头]");
        smileList.add("[玫瑰]");
        smileList.add("[流泪]");
        smileList.add("[快哭了]");
        smileList.add("[嘘]");
        smileList.add("[酷]");
        smileList.add("[抓狂]");
        smileList.add("[委屈]");
        smileList.add("[屎]");
        smileList.add("[炸弹]");
        smileList.add("[菜刀]");
        smileList.add("[可爱]");
        smileList.add("[色]");
        smileList.add("[害羞]");
        smileList.add("[得意]");
        smileList.add("[吐]");
        smileList.add("[微笑]");
        smileList.add("[发火]");
        smileList.add("[尴尬]");
        smileList.add("[惊恐]");
        smileList.add("[冷汗]");
        smileList.add("[嘴唇]");
        smileList.add("[白眼]");
        smileList.add("[傲慢]");
        smileList.add("[难过]");
        smileList.add("[惊讶]");
        smileList.add("[疑问]");
        smileList.add("[睡]");
        smileList.add("[亲亲]");
        smileList.add("[憨笑]");
        smileList.add("[爱情]");
        smileList.add("[衰]");
        smileList.add("[撇嘴]");
        smileList.add("[奸笑]");
        smileList.add("[奋斗]");
        smileList.add("[发呆]");
        smileList.add("[右哼哼]");
        smileList.add("[抱抱]");
        smileList.add("[坏笑]");
        smileList.add("[企鹅亲]");
        smileList.add("[鄙视]");
        smileList.add("[晕]");
        smileList.add("[大兵]");
        smileList.add("[拜托]");
        smileList.add("[强]");
        smileList.add("[垃圾]");
        smileList.add("[握手]");
        smileList.add("[胜利]");
        smileList.add("[抱拳]");
        smileList.add("[枯萎]");
        smileList.add("[米饭]");
        smileList.add("[蛋糕]");
        smileList.add("[西瓜]");
        smileList.add("[啤酒]");
        smileList.add("[瓢虫]");
        smileList.add("[勾引]");
        smileList.add("[哦了]");
        smileList.add("[手势]");
        smileList.add("[咖啡]");
        smileList.add("[月亮]");
        smileList.add("[匕首]");
        smileList.add("[发抖]");
        smileList.add("[菜]");
        smileList.add("[拳头]");
        smileList.add("[心]");
        smileList.add("[合手]");
        smileList.add("[拉花]");
        smileList.add("[礼盒]");


        // Copies run last so they see the fully built set; placed before the adds they would leave
        // allRes and allMap empty.
        allRes.addAll(smileList);
        allMap.putAll(emoJiMap);
    }

    /**
     * Type 0 and any unknown value give smileList, 1 gives lanxiaohuaList. The shared list itself
     * is returned, so a caller that modifies it changes it for every later caller.
     */
    public static List<String> getResList(int type) {
        switch (type) {

            case 0:
                return smileList; // 黄豆表情

            case 1:
                return lanxiaohuaList; // 蓝小花表情。

            default:
                return smileList;
        }
    }

    public static List<String> getAllRes() {
        return allRes;
    }

    /**
     * Every type value returns the same shared emoJiMap.
     */
    public static ArrayMap<String, Integer> getEmoJiMap(int type) {
        switch (type) {

            case 0:
                return emoJiMap; // 黄豆表情

            default:
                return emoJiMap;
        }
    }

    /**
     * Returns a SpannableString of inputText with each recognised token covered by an ImageSpan;
     * the characters are unchanged, so toString or copying still yields the token text. The type
     * argument does not affect the lookup, which always uses allMap.
     */
    public static SpannableString parseEmoJi(int type, Context context, String inputText) {


        SpannableString spannable = new SpannableString(inputText);
        // Matches [ then one or more ASCII letters, digits or CJK ideographs in U+4E00..U+9FA5,
        // then ]; e.g. in "hi[微笑]!" it finds [微笑] with start 2 and end 6. Tokens holding spaces or
        // other symbols never match.
        String regex = "\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]";
        Pattern patten = Pattern.compile(regex);
        Matcher matcher = patten.matcher(inputText);
        while (matcher.find()) {
            String key = matcher.group();
            int start = matcher.start();
            int end = matcher.end();
            Integer imgRes = allMap.get(key);
            // Bracketed words not in allMap, such as [abc], stay as plain text.
            if (imgRes != null) {
                Drawable d = context.getResources().getDrawable(imgRes);
                // Bounds must be set before wrapping because a Drawable starts with empty bounds
                // and would be drawn at zero size; the intrinsic size keeps the image's own
                // dimensions.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                // EXCLUSIVE_EXCLUSIVE keeps text typed right next to the token from being pulled
                // into the image span.
                spannable.setSpan(new ImageSpan(d, inputText), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannable;
    }
}
