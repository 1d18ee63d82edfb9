/*
 * Loads the user's own list of book entries (盘口) and the full letter-grouped list from
 * MatchHttpApi, publishes each result or error through LiveData, and sends the user's chosen
 * entries back with saveCompany. getMyBook and resetBook post to myBookData and also take a
 * snapshot of the received list into rawData through a background JSON deep copy. hasChange later
 * compares an edited list against that snapshot. getCompany flattens the server's per-letter
 * groups into one list, putting a header letter on the middle item of each group. Every fetched
 * list passes through fixData, which sets each entry's ban flag from the static books list.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.entity.ComitBookBean;
import com.garneto.app1.baselib.api.entity.ComitBookReqBody;
import com.garneto.app1.baselib.api.entity.CusDataBean;
import com.garneto.app1.baselib.api.entity.CusResDataBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.common.baserx.OnRxSubListener;
import com.garneto.app1.common.baserx.RxScheduler;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.score.R;
import com.garneto.app1.score.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CompanyVM extends BaseViewModel {
    /**
     * Static list shared by every instance and filled once in the static block; fixData bans an
     * entry when its upper-cased cnName is in this list.
     */
    private static List<String> books = new ArrayList<>();
    private MatchHttpApi httpApi;
    //我的盘口
    public MutableLiveData<LiveDataResult<List<CusDataBean>>> myBookData;
    //所有盘口
    public MutableLiveData<LiveDataResult<List<CusDataBean>>> companyData;
    public MutableLiveData<LiveDataResult<String>> saveCompanyData;
    /**
     * Snapshot written by copyData, asynchronously for non-empty lists; hasChange treats null as
     * "changed".
     */
    private List<CusDataBean> rawData;

    static {
        // Upper-casing here matches the toUpperCase in fixData, so name matching ignores case.
        books.add(StringChartEncrypt.bt.toUpperCase());
        books.add(StringChartEncrypt.wlxer.toUpperCase());
        books.add(StringChartEncrypt.acai.toUpperCase());
        books.add(StringChartEncrypt.jbbo.toUpperCase());
        books.add(StringChartEncrypt.hg_hg.toUpperCase());
    }

    public CompanyVM(@NonNull Application application) {
        super(application);
        httpApi = new MatchHttpApi();
        myBookData = new MutableLiveData<>();
        companyData = new MutableLiveData<>();
        saveCompanyData = new MutableLiveData<>();
    }

    //添加盘口数据
    private void addResData(String key, List<CusDataBean> resData, List<CusDataBean> srcData) {
        // Appends srcData's items to resData by reference, mutating them in place. A null or empty
        // group adds nothing, so no header appears for that key.
        if (srcData == null || srcData.isEmpty()) return;
        CusDataBean cusDataBean;
        int size = srcData.size();
        int setPoz;
        // Both branches equal (size - 1) / 2 in integer division. Size 4 gives index 1, size 5
        // gives index 2, and size 1 gives index 0.
        if (size % 2 == 0) {
            setPoz = size / 2 - 1;
        } else {
            setPoz = (size - 1) / 2;
        }
        for (int i = 0; i < size; i++) {
            cusDataBean = srcData.get(i);
            if (i == setPoz) {
                // Only the middle item carries the group key; every other item's header is cleared
                // to "", which also overwrites any header left from an earlier pass.
                cusDataBean.setHeadLetter(key);
            } else {
                cusDataBean.setHeadLetter("");
            }
            // Marks only the group's final item, so the UI can tell where one letter group ends.
            cusDataBean.setLast(size - 1 == i);
            resData.add(cusDataBean);
        }
    }


    //copy一份原始数据，用于判断是否有修改
    private void copyData(List<CusDataBean> data) {
        // A non-empty list is deep-copied by a Gson round trip off the main thread, so later edits
        // to the live entries cannot alter the snapshot. rawData keeps its previous value until
        // onMainThread runs. A null or empty list is stored at once.
        if (data != null && !data.isEmpty()) {
            RxScheduler.runInBackground(new OnRxSubListener<List<CusDataBean>>() {
                @Override
                public List<CusDataBean> onSubThread() {
                    List<CusDataBean> list = new ArrayList<>();
                    Gson gson;
                    try {
                        gson = new Gson();
                        list = gson.fromJson(gson.toJson(data), new TypeToken<List<CusDataBean>>() {
                        }.getType());
                    } catch (Exception e) {
                        // On a serialization error the list stays as the empty ArrayList created
                        // above.
                        e.printStackTrace();
                    }
                    return DefaultV.defaultIfNullList(list);
                }
            }, new OnRxMainListener<List<CusDataBean>>() {
                @Override
                public void onMainThread(@NonNull List<CusDataBean> result) {
                    rawData = result;
                }
            });
        } else {
            rawData = data;
        }
    }

    //修正数据
    private static void fixData(List<CusDataBean> myBooks) {
        // A null list is ignored and null entries are skipped. The ban flag is set to true or
        // false on every entry, so stale flags are replaced.
        if (myBooks != null) {
            for (CusDataBean cusDataBean : myBooks) {
                if (cusDataBean != null) {
                    cusDataBean.setBan(books.contains(cusDataBean.getCnName().toUpperCase()));
                }
            }
        }
    }

    //获取格式化数据 (返回结果)
    private List<CusDataBean> getFormatData(CusResDataBean data) {
        // Groups are concatenated as "#" first, then A to Z. data's getters are called directly,
        // so data must be non-null.
        List<CusDataBean> resData = new ArrayList<>();
        addResData("#", resData, data.getNumberLeadList());
        addResData("A", resData, data.getA());
        addResData("B", resData, data.getB());
        addResData("C", resData, data.getC());
        addResData("D", resData, data.getD());
        addResData("E", resData, data.getE());
        addResData("F", resData, data.getF());
        addResData("G", resData, data.getG());
        addResData("H", resData, data.getH());
        addResData("I", resData, data.getI());
        addResData("J", resData, data.getJ());
        addResData("K", resData, data.getK());
        addResData("L", resData, data.getL());
        addResData("M", resData, data.getM());
        addResData("N", resData, data.getN());
        addResData("O", resData, data.getO());
        addResData("P", resData, data.getP());
        addResData("Q", resData, data.getQ());
        addResData("R", resData, data.getR());
        addResData("S", resData, data.getS());
        addResData("T", resData, data.getT());
        addResData("U", resData, data.getU());
        addResData("V", resData, data.getV());
        addResData("W", resData, data.getW());
        addResData("X", resData, data.getX());
        addResData("Y", resData, data.getY());
        addResData("Z", resData, data.getZ());
        return resData;
    }

    /**
     * Deep-copies one entry through Gson in the background and hands it to listener on the main
     * thread. A null input returns without ever calling listener, and a failed copy yields an
     * empty CusDataBean rather than null.
     */
    public void cloneObject(final CusDataBean data, OnRxMainListener<CusDataBean> listener) {
        if (data == null) return;
        RxScheduler.runInBackground(new OnRxSubListener<CusDataBean>() {
            @Override
            public CusDataBean onSubThread() {
                CusDataBean dataBean = null;
                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(data);
                    dataBean = gson.fromJson(json, CusDataBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return dataBean == null ? new CusDataBean() : dataBean;
            }
        }, listener);
    }

    /**
     * Marks each company as selected exactly when its bookId occurs in myBooks, using a linear
     * search per company. A null myBooks therefore deselects all of them, because getIndexById
     * returns -1.
     */
    public void compare(List<CusDataBean> myBooks, List<CusDataBean> companys) {
        if (companys != null) {
            for (CusDataBean company : companys) {
                if (company != null){
                    company.setSelected(getIndexById(company.getBookId(), myBooks) > -1);
                }
            }
        }
    }

    /*请求所有盘口数据*/
    public void getCompany() {
        // On failure, an empty server message is replaced by the R.string.b_m text. On success,
        // the grouped data is flattened and ban-flagged before it is posted.
        httpApi.getMoreCompany(new ScopeCallback<CusResDataBean>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<List<CusDataBean>> result = new LiveDataResult<>();
                result.setError(errCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.b_m): errMsg);
                companyData.setValue(result);
            }

            @Override
            public void onSuccess(CusResDataBean cusResDataBean) {
                List<CusDataBean> resultData = getFormatData(cusResDataBean);
                fixData(resultData);
                LiveDataResult<List<CusDataBean>> result = new LiveDataResult<>();
                result.setData(resultData);
                companyData.setValue(result);
            }

        });
    }


    /*获取index*/
    public int getIndexById(String id, List<CusDataBean> data) {
        // Returns the index of the first entry whose bookId equals id, so for duplicates the
        // earliest one wins. It returns -1 for an empty or null id, a null list, or no match.
        if (!TextUtils.isEmpty(id)) {
            if (data == null) return -1;
            CusDataBean bean;
            for (int i = 0; i < data.size(); i++) {
                bean = data.get(i);
                if (bean != null && id.equals(bean.getBookId())){
                    return i;
                }
            }
        }
        return -1;
    }

    /*查询我的盘口*/
    public void getMyBook() {
        // After a failed load, copyData(null) clears rawData, so hasChange then reports any
        // non-empty list as changed.
        httpApi.getMyBook(new ScopeCallback<List<CusDataBean>>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<List<CusDataBean>> result = new LiveDataResult<>();
                result.setError(errCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.b_m): errMsg);
                myBookData.setValue(result);
                copyData(null);
            }

            @Override
            public void onSuccess(List<CusDataBean> data) {
                fixData(data);
                LiveDataResult<List<CusDataBean>> result = new LiveDataResult<>();
                result.setData(data);
                myBookData.setValue(result);
                copyData(data);
            }
        });
    }

    /*获取被勾选的数量*/
    public int getSelectedCount(List<CusDataBean> myBooks) {
        // Counts non-null entries with isSelected true; a null list gives 0.
        int selectedCount = 0;
        if (myBooks != null) {
            for (CusDataBean book : myBooks) {
                if (book != null) {
                    //是否被勾选了
                    if (book.isSelected()) {
                        selectedCount++;
                    }
                }
            }
        }
        return selectedCount;
    }

    /*是否有修改*/
    public boolean hasChange(List<CusDataBean> myBooks) {
        // The comparison depends on order and looks only at bookId. With raw [a, b] and edited [b,
        // a], index 0 differs and the result is true. An empty edited list gives false even if
        // rawData had items. Positions where either item is null, or where the raw bookId is
        // empty, are skipped.
        if (myBooks == null || myBooks.isEmpty()) return false;
        if (rawData == null) return true;
        if (rawData.size() != myBooks.size()) return true;
        CusDataBean raw, myBook;
        for (int i = 0; i < myBooks.size(); i++) {
            raw = rawData.get(i);
            myBook = myBooks.get(i);
            if (raw != null && myBook != null && !TextUtils.isEmpty(raw.getBookId())) {
                if (!raw.getBookId().equals(myBook.getBookId())) return true;
            }
        }
        return false;
    }

    /*重置盘口*/
    public void resetBook() {
        // Behaves like getMyBook, but a successful result is tagged with Boolean.TRUE so
        // myBookData observers can tell a reset apart from an ordinary load.
        httpApi.resetBook(new ScopeCallback<List<CusDataBean>>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<List<CusDataBean>> result = new LiveDataResult<>();
                result.setError(errCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.b_m): errMsg);
                myBookData.setValue(result);
                copyData(null);
            }

            @Override
            public void onSuccess(List<CusDataBean> data) {
                fixData(data);
                LiveDataResult<List<CusDataBean>> result = new LiveDataResult<>();
                result.setData(data);
                result.setTag(Boolean.TRUE);
                myBookData.setValue(result);
                copyData(data);
            }
        });
    }

    /*保存盘口*/
    public void saveCompany(List<CusDataBean> selectedBooks) {
        // A null or empty selection returns without posting anything to saveCompanyData. The local
        // books list below hides the static field of the same name. Entries are sent in the order
        // given.
        if(selectedBooks == null || selectedBooks.size() == 0) return;
        ComitBookReqBody body = new ComitBookReqBody();
        boolean isTop;
        String id;
        List<ComitBookBean> books = new ArrayList<>();
        for (CusDataBean data : selectedBooks) {
            isTop = data.isTop();
            id = data.getBookId();
            ComitBookBean book = new ComitBookBean();
            book.setTop(isTop);
            // The id passes through StringUtils.checkNull before it is placed in the request.
            book.setBookId(StringUtils.checkNull(id));
            book.setAddTime(data.getAddTime());
            book.setIsDefault(data.getIsDefault());
            books.add(book);
        }
        body.setComitBookList(books);
        // Only saveCompanyData receives the outcome; myBookData and rawData are left unchanged
        // here.
        httpApi.comitBook(body, new ScopeCallback<String>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setError(errCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.b_m): errMsg);
                saveCompanyData.setValue(result);

            }

            @Override
            public void onSuccess(String data) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setData(data);
                saveCompanyData.setValue(result);
            }
        });
    }

    /*排序*/
    public void sortDataList(List<CusDataBean> data) {
        //排序-->置顶的->按置顶时间->默认的->按sortNum
        Collections.sort(data, new Comparator<CusDataBean>() {
            @Override
            public int compare(CusDataBean o1, CusDataBean o2) {
                // Sorts in place. Pinned entries come first, newest topTime first. Unpinned
                // entries follow, with isDefault 1 before 0, then by ascending sortNum. For
                // example, A (top, topTime 200), B (top, 100), C (not top, isDefault 1, sortNum 5)
                // and D (not top, isDefault 0, sortNum 1) sort as A, B, C, D.
                if (o1.isTop() && !o2.isTop()) {
                    return -1;
                } else if (!o1.isTop() && o2.isTop()) {
                    return 1;
                } else if (!o1.isTop() && !o2.isTop()) {
                    // isDefault values other than 0 or 1 match neither test and fall through to
                    // the sortNum comparison.
                    if (o1.getIsDefault() == 1 && o2.getIsDefault() == 0){
                        return -1;
                    } else if (o1.getIsDefault() == 0 && o2.getIsDefault() == 1){
                        return 1;
                    } else {
                        if (o1.getSortNum() < o2.getSortNum()) {
                            return -1;
                        } else if (o1.getSortNum() > o2.getSortNum()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                } else if (o1.isTop() && o2.isTop()) {
                    // Reversed on purpose: the larger topTime returns -1 and sorts earlier.
                    if (o1.getTopTime() < o2.getTopTime()) {
                        return 1;
                    } else if (o1.getTopTime() > o2.getTopTime()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
                return 0;
            }
        });
    }
}
