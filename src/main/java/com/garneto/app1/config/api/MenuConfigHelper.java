/*
 * Loads per-menu visibility flags and answers whether a menu id should be shown. initMenuConfig
 * does nothing for channel "F0" or until the "init_thirdsdk_key" preference is true. Otherwise it
 * selects the MMKV file named for the channel and version and fetches the menu list.
 * handleLoadSuccess parses the reply, stores each Menu as JSON under its id and records a success
 * flag. isShowMenuOrDefault reads through a weak in-memory cache backed by that file, and returns
 * true whenever ChannelApkManager holds the menu as visible.
 */
package com.garneto.app1.config.api;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.utils.AndroidSpUtils;
import com.garneto.app1.config.ConfigId;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuConfigHelper {

    /**
     * Set to -1 when a load starts, to 1 on success or for channel "F0", and to 2 on any failure.
     * setValue in initMenuConfig needs the main thread; the load paths use postValue so the
     * network callback can update it from any thread.
     */
    public final MutableLiveData<Integer> loadState = new MutableLiveData<>();
    /**
     * Both names embed the channel and version name, so a new version starts with an empty file
     * and isLoadSuccess stays false until it loads again.
     */
    private static final String configFileName = "file_name_01_" + AppUtils.getChannel() + "_" + AppUtils.getVersionName();
    private static final String loadSuccessKey = "sp_key_new_has_load_success" + AppUtils.getChannel() + "_" + AppUtils.getVersionName();
    private final Gson gson = new Gson();
    /**
     * Values are weak references; a collected entry is read back from the config file on the next
     * lookup.
     */
    private static Map<String, WeakReference<Menu>> menuCache = Collections.synchronizedMap(new HashMap<>());
    private final MenuConfigApi menuConfigApi = new MenuConfigApi();

    public static MenuConfigHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Example: {"isViewPicture":"1","list":[{"id":"a","isView":"0"}]} gives two menus, the picture
     * menu with the ConfigId id and isView "1", then "a" with "0".
     */
    private void handleLoadSuccess(String data) {
        try {
            NewConfigFile configFile = NewConfigFile.getInstance();
            List<Menu> menus = new ArrayList<>();
            // An empty or "{}" body clears the stored file, so every menu falls back to its
            // default.
            if (TextUtils.isEmpty(data) || "{}".equals(data)) {
                configFile.clear();
            } else {
                MenuConfig config = gson.fromJson(data, MenuConfig.class);
                if (config != null) {
                    String isViewPicture = config.getIsViewPicture();
                    if (!TextUtils.isEmpty(isViewPicture)) {
                        Menu pictureMenu = new Menu();
                        pictureMenu.setId(ConfigId.viewPictureMenuId());
                        pictureMenu.setIsView(isViewPicture);
                        menus.add(pictureMenu);
                    }
                    List<Menu> listMenus = config.getList();
                    if (listMenus != null && !listMenus.isEmpty()) {
                        menus.addAll(listMenus);
                    }
                    if (!menus.isEmpty()) {
                        for (Menu menu : menus) {
                            if (menu != null) {
                                if (menuCache == null) {
                                    menuCache = new HashMap<>();
                                }
                                menuCache.put(menu.getId(), new WeakReference<>(menu));
                            }
                        }
                    }
                }
            }

            // The file is written after state 1 is posted; for an empty body nothing is written,
            // but the success flag is still set.
            loadState.postValue(1);
            if (!menus.isEmpty()) {
                for (Menu menu : menus) {
                    if (menu != null) {
                        configFile.putString(menu.getId(), gson.toJson(menu));
                    }
                }
            }
            AndroidSpUtils.put(loadSuccessKey, Boolean.TRUE);
        } catch (Exception e) {
            Log.e("menuConfig", "handleOnSuccess: ", e);
            loadState.postValue(2);
        }
    }

    private void loadMenuConfig() {
        menuConfigApi.fetchMenuList(new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                handleLoadSuccess(data);
            }

            @Override
            public void onFailed(int code, String message) {
                // The stored file keeps its previous contents, so earlier flags still apply.
                loadState.postValue(2);
            }
        });
    }

    public boolean isLoadSuccess() {
        return AndroidSpUtils.getBoolean(loadSuccessKey, Boolean.FALSE);
    }

    public void initMenuConfig() {
        if ("F0".equals(AppUtils.getChannel())) {
            loadState.setValue(1);
        } else {
            try {
                boolean initThirdSdk = AndroidSpUtils.getBoolean("init_thirdsdk_key", Boolean.FALSE);
                // Returns without touching loadState, so observers see no state for this call.
                if (!initThirdSdk) {
                    return;
                }
                loadState.setValue(-1);
                Logan.e("menuConfig", "init");
                // Must come before loadMenuConfig so reads and writes go to this version's file.
                NewConfigFile.getInstance().switchFile(configFileName);
                loadMenuConfig();
            } catch (Exception e) {
                Log.e("menuConfig", "init: ", e);
                loadState.postValue(2);
            }
        }
    }

    /**
     * Menus with no stored entry count as shown.
     */
    public boolean isShowMenu(String menuId) {
        return isShowMenuOrDefault(menuId, true);
    }

    /**
     * Checks in order: the menu-visible override, the weak cache, the file's JSON, then the
     * default. Only isView "1" shows; any other value, including "", hides. An empty id or a parse
     * error, which is logged, returns defaultShow.
     */
    public boolean isShowMenuOrDefault(String menuId, boolean defaultShow) {
        if (ChannelApkManager.getInstance().isCachedMenuVisible()) {
            return true;
        }
        if (!TextUtils.isEmpty(menuId)) {
            Menu cachedMenu = null;
            if (menuCache != null) {
                WeakReference<Menu> cacheRef = menuCache.get(menuId);
                if (cacheRef != null) {
                    cachedMenu = cacheRef.get();
                }
            }
            if (cachedMenu == null) {
                String menuJson = NewConfigFile.getInstance().getString(menuId);
                try {
                    if (!TextUtils.isEmpty(menuJson)) {
                        Menu parsedMenu = gson.fromJson(menuJson, Menu.class);
                        if (parsedMenu != null) {
                            if (menuCache == null) {
                                menuCache = new HashMap<>();
                            }
                            menuCache.put(menuId, new WeakReference<>(parsedMenu));
                        }
                        cachedMenu = parsedMenu;
                    }
                } catch (Exception e) {
                    Log.e("menuConfig", "isShow: ", e);
                }
            }
            if (cachedMenu != null) {
                return "1".equals(cachedMenu.getIsView());
            }
        }
        return defaultShow;
    }

    private static final class InstanceHolder {
        static final MenuConfigHelper instance = new MenuConfigHelper();
    }

    private MenuConfigHelper() {
    }
}
