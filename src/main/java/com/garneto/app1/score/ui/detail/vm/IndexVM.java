/*
 * Loads every company's index data for a match, parses the JSON into four lists keyed by
 * KEY_RANG_Q, KEY_O_Z, KEY_DA_X and KEY_JIAO_Q, and posts the map to indexData. loadData passes a
 * parsing function to MatchHttpApi.getIndex. That function runs parse, which maps half-time type
 * ids onto full-match ids when isHalf is set. For live scores, the four-argument mergeData folds a
 * company's two paired types into one entry. The parsed map is also stored in the static
 * IndexDetailActivity.map, so that activity shares it. getBookDataById separately fills
 * headerMatchIndex with up to two entries for one company.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.score.data.CompanyMatchOdd;
import com.garneto.app1.score.data.MatchIndex;
import com.garneto.app1.score.ui.detail.activity.IndexDetailActivity;
import com.garneto.app1.score.utils.YPanTransformation;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexVM extends BaseViewModel {
    //解析结果中各类指数列表的键
    public static final String KEY_RANG_Q = "001", KEY_O_Z = "002", KEY_DA_X = "003", KEY_JIAO_Q = "009";
    MatchHttpApi api = new MatchHttpApi();
    /**
     * Each loadData ends in one postValue here, carrying either the map or an error.
     */
    public MutableLiveData<LiveDataResult<Map<String, List<MatchIndex>>>> indexData = new MutableLiveData<>();
    /**
     * Holds zero to two entries from getBookDataById: a type 1/121 entry first, then a type 3/122
     * entry.
     */
    public MutableLiveData<List<MatchIndex>> headerMatchIndex = new MutableLiveData<>();

    public IndexVM(@NonNull Application application) {
        super(application);
    }


    private String getUserId() {
        // A uid of 0 is sent as an empty string; for example, uid 0 gives "" and uid 42 gives
        // "42".
        long uid = LoginManager.getUid2();
        return uid == 0 ? "" : String.valueOf(uid);
    }

    /**
     * 解析指数数据
     */
    private Map<String, List<MatchIndex>> parse(String json, boolean isLiveScore, boolean isHalf) {
        // Each top-level object is one company with bookName, majorFlag, bookId and a nested array
        // of typed records read under the key StringChartEncrypt.cowml. Each record that is kept
        // becomes a MatchIndex carrying its company's id, name and flag.
        Map<String, List<MatchIndex>> ret = new HashMap<>();
        List<MatchIndex> rang = new ArrayList<>();
        List<MatchIndex> oz = new ArrayList<>();
        List<MatchIndex> da = new ArrayList<>();
        List<MatchIndex> jiaoqiu = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj1 = arr.getJSONObject(i);
                if(obj1 == null) {
                    continue;
                }

                String bookName = obj1.optString("bookName");
                // getBoolean throws when majorFlag is missing or cannot be read as a boolean. The
                // catch below then ends parsing, and only the records gathered so far are
                // returned.
                boolean majorFlag = obj1.getBoolean("majorFlag");
                String bookId = obj1.optString("bookId");
                JSONArray jsonArray = obj1.optJSONArray(StringChartEncrypt.cowml);
                if (jsonArray == null) {
                    continue;
                }
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject obj2 = jsonArray.getJSONObject(j);
                    if(obj2 == null) {
                        continue;
                    }

                    String typeId = obj2.optString("typeId");
                    if (TextUtils.isEmpty(typeId)) {
                        continue;
                    }

                    // In half mode only the listed half-time ids are kept, each rewritten to its
                    // full-match id; for example, "13" becomes "1". The new id is written back
                    // into obj2 so the MatchIndex that Gson builds carries it too, and any other
                    // id is skipped.
                    if (isHalf) {
                        if (typeId.equals("12")) {
                            typeId = "2";
                            obj2.put("typeId", typeId);
                        } else if (typeId.equals("13")) {
                            typeId = "1";
                            obj2.put("typeId", typeId);
                        } else if (typeId.equals("14")) {
                            typeId = "3";
                            obj2.put("typeId", typeId);
                        } else if (typeId.equals("26")) {
                            typeId = "9";
                            obj2.put("typeId", typeId);
                        } else if (typeId.equals("132")) {
                            typeId =  "121";
                            obj2.put("typeId", typeId);
                        } else if (typeId.equals("133")) {
                            typeId = "128";
                            obj2.put("typeId", typeId);
                        } else if (typeId.equals("134")) {
                            typeId = "122";
                            obj2.put("typeId", typeId);
                        } else if (typeId.equals("135")) {
                            typeId = "130";
                            obj2.put("typeId", typeId);
                        } else {
                            continue;
                        }

                    } else if (!typeId.equals("1") &&
                            !typeId.equals("2") &&
                            !typeId.equals("3") &&
                            !typeId.equals("9") &&
                            !typeId.equals("121") &&
                            !typeId.equals("122") &&
                            !typeId.equals("130") &&
                            !typeId.equals("128") &&
                            !typeId.equals("121")  ) {
                        // Outside half mode only ids 1, 2, 3, 9, 121, 122, 128 and 130 get past
                        // this point; anything else is dropped.
                        continue;
                    }

                    // Gson builds the record from the possibly rewritten JSON; the company id,
                    // name and flag are then copied from the enclosing object.
                    MatchIndex index = new Gson().fromJson(obj2.toString(), MatchIndex.class);
                    if (index == null) continue;

                    index.setBookId(bookId);
                    index.setBookName(bookName);
                    index.setMajorFlag(majorFlag);
                    //按类型分别合并到各自的列表
                    if ("1".equals(typeId) || "121".equals(typeId)) {
                        // For live scores both ids of a pair go into one list through the
                        // four-argument merge. Otherwise only the base id is accepted, so a "121"
                        // record, for example, is dropped by the three-argument mergeData.
                        if(isLiveScore) {
                            mergeData(rang, index, "1", "121");
                        } else {
                            mergeData(rang, index, "1");
                        }
                    } else if ("2".equals(typeId) || "128".equals(typeId)) {
                        if(isLiveScore) {
                            mergeData(oz, index, "2", "128");
                        } else {
                            mergeData(oz, index, "2");
                        }
                    } else if ("3".equals(typeId) || "122".equals(typeId)) {
                        if(isLiveScore) {
                            mergeData(da, index, "3", "122");
                        } else {
                            mergeData(da, index, "3");
                        }
                    } else if ("9".equals(typeId) || "130".equals(typeId)) {
                        if(isLiveScore) {
                            mergeData(jiaoqiu, index, "9", "130");
                        } else {
                            mergeData(jiaoqiu, index, "9");
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Parse errors are only printed, and the four lists still go into the result, so a bad
            // payload gives empty or partial lists rather than a null map.
            e.printStackTrace();
        }
        ret.put(KEY_RANG_Q, rang);
        ret.put(KEY_O_Z, oz);
        ret.put(KEY_DA_X, da);
        ret.put(KEY_JIAO_Q, jiaoqiu);
        return ret;
    }

    //两种类型合并：同一家公司已存在时，把对应类型的数值合并到已有数据上
    private void mergeData(List<MatchIndex> originIndexs, MatchIndex index, String firstId, String secondId) {
        // A null bookId or a null list entry throws here and is swallowed below, which drops just
        // that record.
        try {
            MatchIndex exist = null;
            for (MatchIndex temp : originIndexs) {
                if (index.getBookId().equals(temp.getBookId())) {
                    exist = temp;
                    break;
                }
            }
            // When the company is already in the list, the incoming record only patches it: a
            // firstId record supplies the value0 and ovalue0 fields, and a secondId record
            // supplies the value and ovalue fields. For the pair 1/121, a company's "1" record
            // followed by its "121" record yields one entry whose value fields come from the "121"
            // record.
            if (exist != null) {
                if (firstId.equals(index.getTypeId())) {
                    exist.setValue0ForType1(index.getValue0ForType1());
                    exist.setValue0ForType2(index.getValue0ForType2());
                    exist.setValue0ForTypeX(index.getValue0ForTypeX());
                    exist.setOvalue0(index.getOvalue0());
                    exist.setOvalue0Slash(index.getOvalue0Slash());
                    exist.setOvalue0Num(index.getOvalue0Num());
                }
                if (secondId.equals(index.getTypeId())) {
                    exist.setValueForType1(index.getValueForType1());
                    exist.setValueForType2(index.getValueForType2());
                    exist.setValueForTypeX(index.getValueForTypeX());
                    exist.setOvalueNum(index.getOvalueNum());
                    exist.setOvalueSlash(index.getOvalueSlash());
                }
                if (!"1".equals(exist.getTypeId()) && !"2".equals(exist.getTypeId())
                        && !"3".equals(exist.getTypeId()) && !"9".equals(exist.getTypeId())) {
                    index.setValue0ForType1("-");
                    index.setValue0ForType2("-");
                    index.setValue0ForTypeX("-");
                    index.setOvalue0Slash("-");
                    index.setOvalue0Num("-");
                    index.setOvalue0("-");
                }
                // The patched entry stays where it is; the incoming record is not added.
                return;
            }
            if (index != null) {
                // A new entry that starts from a second-type record (not 1, 2, 3 or 9) gets "-" in
                // its value0 and ovalue0 fields. These show as placeholders until a first-type
                // record for the same company patches them.
                if (!"1".equals(index.getTypeId()) && !"2".equals(index.getTypeId())
                        && !"3".equals(index.getTypeId()) && !"9".equals(index.getTypeId())) {
                    index.setValue0ForType1("-");
                    index.setValue0ForType2("-");
                    index.setValue0ForTypeX("-");
                    index.setOvalue0Slash("-");
                    index.setOvalue0Num("-");
                    index.setOvalue0("-");
                }
                originIndexs.add(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //普通盘：只收指定类型，同一家公司只保留一条
    private void mergeData(List<MatchIndex> originIndexs, MatchIndex index, String id) {
        // Records of any other type are ignored.
        if(index != null && !index.getTypeId().equals(id)) {
            return;
        }

        boolean isExist = false;
        for(MatchIndex temp : originIndexs) {
            if(index.getBookId().equals(temp.getBookId()) && index.getTypeId().equals(id)) {
                isExist = true;
                break;
            }
        }
        // Only the first record per bookId is kept; later records for the same company are
        // dropped.
        if(!isExist) {
            originIndexs.add(index);
        }
    }

    //指数上头部数据
    public void getBookDataById(String matchId, String bookId) {
        api.getBookDataById(matchId, bookId, new ScopeCallback<CompanyMatchOdd>(this) {
            @Override
            public void onSuccess(CompanyMatchOdd data) {
                // A null body leaves headerMatchIndex unchanged, and so does a failure, since
                // onFailed is empty.
                if (data == null) return;
                List<MatchIndex> indexList = new ArrayList<>();
                MatchIndex soccer = null, ball = null;
                for(int i = 0; i < data.adCoOWithMatchList.size(); i++) {
                    MatchIndex matchIndex = data.adCoOWithMatchList.get(i);
                    // For types 1 and 121 both slash fields are converted with YPanTransformation,
                    // as loadData does for the full list. When several entries match, the last one
                    // wins for each slot.
                    if(matchIndex.getTypeId().equals("1") || matchIndex.getTypeId().equals("121")) {
                        matchIndex.setOvalueSlash(YPanTransformation.getValue(matchIndex.getOvalueSlash()));
                        matchIndex.setOvalue0Slash(YPanTransformation.getValue(matchIndex.getOvalue0Slash()));
                        soccer = matchIndex;
                    }
                    if(matchIndex.getTypeId().equals("3") || matchIndex.getTypeId().equals("122")) {
                        ball = matchIndex;
                    }
                }
                // The order is fixed: the 1/121 entry comes first, then the 3/122 entry. A missing
                // one is left out, so the list can be empty.
                if(soccer != null) {
                    indexList.add(soccer);
                }
                if(ball != null) {
                    indexList.add(ball);
                }
                headerMatchIndex.setValue(indexList);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * 加载指数数据
     */
    public void loadData(String matchId, final boolean isLiveScore, final boolean isHalf) {
        // The Function turns the raw JSON into the keyed map before the callback sees it. If it
        // returns null after an error, onSuccess below reports that as a failure.
        api.getIndex(matchId, getUserId(), new Function<String, Map<String, List<MatchIndex>>>() {
            @Override
            public Map<String, List<MatchIndex>> apply(@io.reactivex.annotations.NonNull String json) throws Exception {
                try {
                    Map<String, List<MatchIndex>> map = parse(json, isLiveScore, isHalf);
                    // The same map instance is stored in the static field, so the slash conversion
                    // below is also visible through it.
                    IndexDetailActivity.map = map;
                    Set<String> set = map.keySet();
                    for(String key : set) {
                        // Only entries of type 1 or 121 get their slash fields converted; after
                        // parse these sit only in the KEY_RANG_Q list.
                        for(int i = 0; i < map.get(key).size(); i++) {
                            MatchIndex matchIndex = map.get(key).get(i);
                            if(matchIndex.getTypeId().equals("1") || matchIndex.getTypeId().equals("121")) {
                                matchIndex.setOvalueSlash(YPanTransformation.getValue(matchIndex.getOvalueSlash()));
                                matchIndex.setOvalue0Slash(YPanTransformation.getValue(matchIndex.getOvalue0Slash()));
                            }
                        }
                    }
                    return map;
                } catch (Exception e) {
                    Logan.e(e);
                    return null;
                }
            }
        }, new ScopeCallback<Map<String, List<MatchIndex>>>(this) {
            @Override
            public void onSuccess(Map<String, List<MatchIndex>> data) {
                if (data != null) {
                    LiveDataResult<Map<String, List<MatchIndex>>> result = new LiveDataResult<>();
                    result.setData(data);
                    // postValue may be called from any thread and delivers the value to observers
                    // on the main thread.
                    indexData.postValue(result);
                } else {
                    // A null map is reported as code -1 with an empty message, which onFailed
                    // replaces with the fallback string resource.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<Map<String, List<MatchIndex>>> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(com.garneto.app1.score.R.string.b_m) : msg);
                indexData.postValue(result);
            }
        });
    }
}
