/*
 * Loads a user's book lists through IndexRepository and publishes each outcome as a Resource in a
 * MutableLiveData. loadCusList flattens per-letter buckets into one list, with a header letter on
 * one item per group. loadBookList and loadAllBooks publish the flat list and also keep a sorted
 * deep copy in currentList, which isListChanged later compares against. Every loaded list passes
 * through markBanned, which flags entries whose name matches a fixed set, ignoring case.
 * commitBookList posts the edited list back, and markSelected and countSelected relate selections
 * between two lists by book id.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.baselib.api.entity.ComitBookBean;
import com.fennevo.mobile.baselib.api.entity.ComitBookReqBody;
import com.fennevo.mobile.baselib.api.entity.CusDataBean;
import com.fennevo.mobile.baselib.api.entity.CusResDataBean;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Each LiveData receives a Resource that carries either data or an error code and message.
 */
public class CustomerListViewModel extends BaseViewModel {

    public IndexRepository repository = new IndexRepository();
    //全部未定制
    public MutableLiveData<Resource<List<CusDataBean>>> listData = new MutableLiveData<>();
    //定制列表
    public MutableLiveData<Resource<List<CusDataBean>>> cusData = new MutableLiveData<>();

    /**
     * Receives the string returned by updateUserBooks, or the error of that call.
     */
    public MutableLiveData<Resource<String>> commitData = new MutableLiveData<>();

    public CustomerListViewModel(@NonNull Application application) {
        super(application);
    }


    public void loadCusList() {
        repository.getMyBooks(new ResultCallback5<CusResDataBean>(this) {

            @Override
            public void onSuccess(CusResDataBean cusDataBeanList) {
                List<CusDataBean> data = groupByLetter(cusDataBeanList);
                applyBanFlags(data);
                Resource<List<CusDataBean>> sl = new Resource<>();
                sl.setData(data);
                cusData.setValue(sl);
            }

            @Override
            public void onFailed(int err, String msg) {
                Resource<List<CusDataBean>> sl = new Resource<>();
                // An empty server message is replaced by the StringRes5.uo resource string, so
                // observers always get some text; every load and commit failure uses the same
                // fallback.
                sl.setError(err, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringRes5.uo) : msg);
                cusData.setValue(sl);
            }
        });
    }

    public void loadBookList() {
        repository.getUserBooks(new ResultCallback5<List<CusDataBean>>(this) {

            @Override
            public void onSuccess(List<CusDataBean> data) {
                applyBanFlags(data);
                Resource<List<CusDataBean>> sl = new Resource<>();
                sl.setData(data);
                listData.setValue(sl);
                // The list is published first and then copied and sorted off the main thread, so
                // currentList changes only after that sub-thread finishes.
                sortAndStore(data);
            }

            @Override
            public void onFailed(int err, String msg) {
                Resource<List<CusDataBean>> sl = new Resource<>();
                sl.setError(err, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringRes5.uo) : msg);
                listData.setValue(sl);
                // A failure clears currentList to null, after which isListChanged reports any
                // non-empty list as changed.
                sortAndStore(null);
            }
        });
    }

    public void loadAllBooks() {
        repository.resetUserBooks(new ResultCallback5<List<CusDataBean>>(this) {

            @Override
            public void onSuccess(List<CusDataBean> data) {
                applyBanFlags(data);
                Resource<List<CusDataBean>> sl = new Resource<>();
                sl.setData(data);
                // The tag true is the only difference in what listData receives, so observers can
                // tell a resetUserBooks result from a getUserBooks one.
                sl.setTag(true);
                listData.setValue(sl);
                sortAndStore(data);
            }

            @Override
            public void onFailed(int err, String msg) {
                Resource<List<CusDataBean>> sl = new Resource<>();
                sl.setError(err, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringRes5.uo) : msg);
                listData.setValue(sl);
                sortAndStore(null);
            }
        });
    }

    public void commitBookList(List<CusDataBean> list) {
        // A null or empty list sends nothing and leaves commitData unchanged.
        if (list == null || list.size() == 0) {
            return;
        }
        ComitBookReqBody comitBookReqBody = new ComitBookReqBody();
        List<ComitBookBean> comitBookBeanList = new ArrayList<>();
        // Order is preserved. Each entry carries its top flag, its book id passed through
        // StringUtils5.normalize, its add time and its default marker.
        for (CusDataBean bean : list) {
            boolean isTop = bean.isTop();
            String bookId = bean.getBookId();
            ComitBookBean comitBookBean = new ComitBookBean();
            comitBookBean.setTop(isTop);
            comitBookBean.setBookId(StringUtils5.normalize(bookId));
            comitBookBean.setAddTime(bean.getAddTime());
            comitBookBean.setIsDefault(bean.getIsDefault());
            comitBookBeanList.add(comitBookBean);
        }
        comitBookReqBody.setComitBookList(comitBookBeanList);
        repository.updateUserBooks(comitBookReqBody, new ResultCallback5<String>(this) {

            @Override
            public void onSuccess(String data) {
                Resource<String> sl = new Resource<>();
                sl.setData(data);
                commitData.setValue(sl);
            }

            @Override
            public void onFailed(int err, String msg) {
                Resource<String> sl = new Resource<>();
                sl.setError(err, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringRes5.uo) : msg);
                commitData.setValue(sl);
            }
        });
    }

    /**
     * 数据分组(按字母升序排列)
     */
    public final List<CusDataBean> groupByLetter(CusResDataBean bean) {
        // Buckets are appended in a fixed order, the number-led list first and then A to Z, so the
        // flat list comes out in that order. Null or empty buckets add nothing.
        List<CusDataBean> oriList = new ArrayList<>();
        addWithHeadLetter("#", oriList, bean.getNumberLeadList());
        addWithHeadLetter("A", oriList, bean.getA());
        addWithHeadLetter("B", oriList, bean.getB());
        addWithHeadLetter("C", oriList, bean.getC());
        addWithHeadLetter("D", oriList, bean.getD());
        addWithHeadLetter("E", oriList, bean.getE());
        addWithHeadLetter("F", oriList, bean.getF());
        addWithHeadLetter("G", oriList, bean.getG());
        addWithHeadLetter("H", oriList, bean.getH());
        addWithHeadLetter("I", oriList, bean.getI());
        addWithHeadLetter("J", oriList, bean.getJ());
        addWithHeadLetter("K", oriList, bean.getK());
        addWithHeadLetter("L", oriList, bean.getL());
        addWithHeadLetter("M", oriList, bean.getM());
        addWithHeadLetter("N", oriList, bean.getN());
        addWithHeadLetter("O", oriList, bean.getO());
        addWithHeadLetter("P", oriList, bean.getP());
        addWithHeadLetter("Q", oriList, bean.getQ());
        addWithHeadLetter("R", oriList, bean.getR());
        addWithHeadLetter("S", oriList, bean.getS());
        addWithHeadLetter("T", oriList, bean.getT());
        addWithHeadLetter("U", oriList, bean.getU());
        addWithHeadLetter("V", oriList, bean.getV());
        addWithHeadLetter("W", oriList, bean.getW());
        addWithHeadLetter("X", oriList, bean.getX());
        addWithHeadLetter("Y", oriList, bean.getY());
        addWithHeadLetter("Z", oriList, bean.getZ());
        return oriList;
    }

    public final void addWithHeadLetter(String letter, List<CusDataBean> oriList, List<CusDataBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Both branches equal (size - 1) / 2 in integer division, so the letter goes on the middle
        // item, or on the first of the two middle items: size 4 gives index 1, size 5 gives 2,
        // size 1 gives 0.
        int size = list.size();
        int index;
        if (size % 2 == 0) {
            index = (size / 2) - 1;
        } else {
            index = (size - 1) / 2;
        }
        for (int i = 0; i < size; i++) {
            CusDataBean bean = list.get(i);
            if (i == index) {
                bean.setHeadLetter(letter);
            } else {
                bean.setHeadLetter("");
            }
            // The beans are changed in place and added to oriList. Only the last item of each
            // group has last set, which marks where each group ends in the flat list.
            bean.setLast(((size - 1) == i));
            oriList.add(bean);
        }
    }

    public int indexOfBookId(String bookId, List<CusDataBean> oldSelectedList) {
        // Linear search that returns the first matching index. Null entries are skipped, and an
        // empty id or a null list gives -1.
        if (TextUtils.isEmpty(bookId) || oldSelectedList == null) {
            return -1;
        }
        for (int i = 0; i < oldSelectedList.size(); i++) {
            CusDataBean b = oldSelectedList.get(i);
            if (b == null) {
                continue;
            }
            if (bookId.equals(b.getBookId())) {
                return i;
            }
        }
        return -1;
    }

    public void markSelected(List<CusDataBean> leftList, List<CusDataBean> rightList) {
        if (rightList != null) {
            for (CusDataBean bean : rightList) {
                if (bean != null) {
                    // Each right-hand bean is marked selected exactly when its id occurs in
                    // leftList, so a null leftList clears every selection. The cost is one scan of
                    // leftList per bean.
                    bean.setSelected(indexOfBookId(bean.getBookId(), leftList) > -1);
                }
            }
        }
    }

    /**
     * Counts non-null selected beans; a null list counts as 0.
     */
    public int countSelected(List<CusDataBean> rightList) {
        int countRight = 0;
        if (rightList != null) {
            for (CusDataBean r : rightList) {
                if (r != null && r.isSelected()) {
                    countRight++;
                }
            }
        }
        return countRight;
    }

    /**
     * Filled once when the class loads, already upper-cased, so markBanned can match names without
     * regard to case by upper-casing only the bean's name.
     */
    public static List<String> banNames = new ArrayList<>();

    static {
        banNames.add(StringConstants.FIRST_BANNED_NAME.toUpperCase());
        banNames.add(StringConstants.SECOND_BANNED_NAME.toUpperCase());
        banNames.add(StringConstants.THIRD_BANNED_NAME.toUpperCase());
        banNames.add(StringConstants.FOURTH_BANNED_NAME.toUpperCase());
        banNames.add(StringConstants.FIFTH_BANNED_NAME.toUpperCase());
    }

    public static void applyBanFlags(List<CusDataBean> data) {
        markBanned(data);
    }

    public static void markBanned(List<CusDataBean> data) {
        if (data == null) {
            return;
        }
        for (CusDataBean bean : data) {
            if (bean == null) {
                continue;
            }
            // Every non-null bean is overwritten, so a bean whose name is not in banNames gets
            // false, clearing any earlier flag.
            bean.setBan(banNames.contains(bean.getCnName().toUpperCase()));
        }
    }

    public void copyBean(CusDataBean src, ResultCallback4<CusDataBean> callback) {
        if (src == null) {
            return;
        }
        // Copies through a Gson round trip on a sub-thread, so the result shares no objects with
        // src. A failed copy yields a new empty CusDataBean, so the task never returns null. A
        // null src returns before any task is started.
        ThreadRunner.run(new SubThreadTask<CusDataBean>() {
            @Override
            public CusDataBean onSubThread() {
                CusDataBean dest = null;
                try {
                    Gson gson = new Gson();
                    dest = gson.fromJson(gson.toJson(src), CusDataBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dest == null) {
                    dest = new CusDataBean();
                }
                return dest;
            }
        }, callback);
    }

    //是否发生改变
    public List<CusDataBean> currentList;
    /**
     * Null or empty input is stored directly and synchronously. Otherwise the list is deep-copied
     * with Gson before MsgContentCodec.sort, so sorting cannot reorder the list already published
     * in listData; if the copy fails, an empty list is sorted instead. currentList is assigned in
     * the callback, so a call to isListChanged before that runs still sees the older value.
     */
    public final void sortAndStore(List<CusDataBean> allBookList) {
        if (allBookList == null || allBookList.isEmpty()) {
            currentList = allBookList;
            return;
        }
        ThreadRunner.run(new SubThreadTask<List<CusDataBean>>() {
            @Override
            public List<CusDataBean> onSubThread() {
                List<CusDataBean> oldSelectedList = new ArrayList<>();
                try {
                    //备份原始列表
                    Gson gson = new Gson();
                    oldSelectedList = gson.fromJson(gson.toJson(allBookList), new TypeToken<List<CusDataBean>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //原始数据进行排序
                return MsgContentCodec.sort(oldSelectedList);
            }
        }, new ResultCallback4<List<CusDataBean>>() {

            @Override
            public void onResult(@NonNull List<CusDataBean> destList) {
                currentList = destList;
            }
        });
    }




    public boolean isListChanged(List<CusDataBean> newList) {
        // A null or empty new list never counts as a change, even when currentList holds entries.
        if (newList == null || newList.isEmpty()) {
            return false;
        }
        if (currentList == null) {
            return true;
        }
        if (currentList.size() != newList.size()) {
            return true;
        }
        // The comparison is by position, so the same ids in a different order count as changed:
        // current [a, b] against new [b, a] returns true at index 0. Pairs with a null bean, or
        // with an old entry that has no id, are skipped.
        for (int i = 0; i < newList.size(); i++) {
            CusDataBean oldBean = currentList.get(i);
            CusDataBean newBean = newList.get(i);
            if (oldBean != null && newBean != null) {
                if (!TextUtils.isEmpty(oldBean.getBookId()) && (!oldBean.getBookId().equals(newBean.getBookId()))) {
                    return true;
                }
            }

        }
        return false;
    }
}
