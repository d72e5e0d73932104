/*
 * Holds phone area-code country records, each with a numeric code, locale, pinyin, three names and
 * a flag drawable id, and keeps a shared static list of them. load fills that list from the
 * code.json asset and marks the "cn" entry as the default. getCountryByCode and getAll read the
 * list, and destroy empties it. Until load has run, lookups return a fallback default with code 86
 * and flag -1. fromJson builds a single record outside the shared list. The static list is not
 * synchronized, so load, getAll and destroy share it without locking.
 */
package com.selrovik.cymvvm.models.country;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Country implements PyEntity, Serializable {

    private static final String TAG = "Country";

    /**
     * Replaced wholesale by load and emptied by destroy; getAll sorts it in place.
     */
    private static ArrayList<Country> countries = new ArrayList<>();

    /**
     * Set only by load, from the entry whose locale is "cn" in any letter case; destroy leaves it
     * set.
     */
    private static Country defaultCountry = null;

    public int code;

    public String locale;

    public String pinyin;

    public String sc; //中文简体

    public String en; //英文

    public String tc; //中文繁体

    /**
     * Drawable resource id; 0 when load finds no matching flag drawable, -1 in the built-in
     * fallback.
     */
    public int flag;

    public Country(int numericCode, String sc, String en, String tc, String pinyin, String locale, int drawalbeId) {
        this.code = numericCode;
        this.flag = drawalbeId;
        this.locale = locale;
        this.pinyin = pinyin;
        this.en = en;
        this.tc = tc;
        this.sc = sc;
    }

    public static Country getDefault() {
        // While no default was loaded, each call builds a new fallback instance, so callers should
        // not compare the result by reference.
        return defaultCountry == null ? new Country(86, "中国", "China", "中國", "ZHONGGUO","CN", -1) : defaultCountry;
    }

    /**
     * @param areaCode 区号数字，如 1/86
     * @return 匹配的国家，未找到时返回默认国家
     */
    public static Country getCountryByCode(String areaCode) {
        if (countries.size() == 0) return getDefault();
        Country local = null;
        for (Country country : countries) {
            // Matches the code's decimal text exactly, so "86" finds code 86 but "+86" or "086"
            // fall through to the default.
            if (String.valueOf(country.code).equals(areaCode)) {
                local = country;
                break;
            }
        }
        return local == null ? getDefault():local;
    }

    
    
    @Override
    public String toString() {
        return "Country{" +
                "code='" + code + '\'' +
                "flag='" + flag + '\'' +
                ", simpleName='" + sc + '\'' +
                ", enName='" + en + '\'' +
                ", tcName='" + tc + '\'' +
                ", pinyin='" + pinyin + '\'' +
                '}';
    }


    public static ArrayList<Country> getAll() {
        // Sorts the shared list itself, by first pinyin letter only. Collections.sort is stable,
        // so countries sharing an initial keep their load order. The returned copy can be changed
        // without touching the shared list.
        Collections.sort(countries, new LetterComparator());
        return new ArrayList<>(countries);
    }

    /**
     * Create an object from a JSON string.
     *
     * @param json the input JSON string.
     * @return the corresponding object.
     */
    public static Country fromJson(String json) {
        // Null or empty input returns null; malformed JSON also ends in null, after the stack
        // trace is printed.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Country country = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Missing keys do not fail here: the opt getters give 0 for code and flag and an empty
            // string for the text fields. flag is taken as stored rather than resolved from the
            // locale.
            country = new Country(jsonObject.optInt("code"),
                    jsonObject.optString("sc"),
                    jsonObject.optString("en"),
                    jsonObject.optString("tc"),
                    jsonObject.optString("pinyin"),
                    jsonObject.optString("locale"),
                    jsonObject.optInt("flag"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return country;
    }


    /**
     * 从assets中的code.json加载国家列表
     *
     * @throws IOException
     * @throws JSONException
     */
    public static void load(Context ctx) throws IOException, JSONException {
        // The old list is dropped before reading, so if reading or parsing throws later, the list
        // keeps only the entries added up to that point.
        countries = new ArrayList<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(ctx.getResources().getAssets()
                .open("code.json")));
        String line;
        StringBuilder buffer = new StringBuilder();
        // Lines are joined without separators, which JSON tolerates because newlines between
        // tokens are only whitespace.
        while ((line = in.readLine()) != null) {
            buffer.append(line);
        }
        in.close();
        JSONArray jsonArray = new JSONArray(buffer.toString());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String locale = jsonObject.getString("locale");
            int resid = 0;
            if (!TextUtils.isEmpty(locale)) {
                // Resolves the flag by name, e.g. locale "CN" looks up drawable flag_cn;
                // getIdentifier gives 0 when none exists.
                resid = ctx.getResources().getIdentifier("flag_" + locale.toLowerCase(Locale.ROOT), "drawable", ctx.getPackageName());
            }

            // getString throws JSONException for a missing key, which aborts the whole load. The
            // default is a separate instance holding the same values as the list entry.
            if (locale.toLowerCase(Locale.ROOT).equals("cn")) {
                defaultCountry = new Country(jsonObject.getInt("code"),
                        jsonObject.getString("sc"),
                        jsonObject.getString("en"),
                        jsonObject.getString("tc"),
                        jsonObject.getString("pinyin"),
                        locale,
                        resid);
            }

            countries.add(new Country(jsonObject.getInt("code"),
                    jsonObject.getString("sc"),
                    jsonObject.getString("en"),
                    jsonObject.getString("tc"),
                    jsonObject.getString("pinyin"),
                    locale,
                    resid));
        }
    }

    /**
     * 销毁
     */
    public static void destroy() {
        countries.clear();
    }

    static class LetterComparator implements Comparator<Country> {
        @Override
        public int compare(Country country, Country t1) {
            // Null on either side counts as equal; otherwise each pinyin must be non-empty,
            // because its first character is taken.
            if (country == null || t1 == null) {
                return 0;
            }
            return country.getPinyin().substring(0, 1).toUpperCase().compareTo(t1.getPinyin().substring(0, 1).toUpperCase());

        }
    }

    @Override
    public int hashCode() {
        // Hashes by the numeric area code alone.
        return this.code;
    }

    @Override
    public String getPinyin() {
        return this.pinyin;
    }
}
