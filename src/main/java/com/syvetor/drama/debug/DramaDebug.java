/*
 * Builds a debug settings panel for the drama module and keeps its values in the MediaStoreKv
 * key-value store under decoded keys. The small getters and setters wrap reads and writes to that
 * store. buildDebugModel wires five panel items to them: a debug switch, a float-window URL
 * editor, a button that uploads the fetched drama list, an ecpm editor and a device-number test
 * entry. Applying a device number also pushes it to the device service, clears DeviceInfoBuilder's
 * cache and re-requests a stored drama id. One static LoadingV2Dialog is created on the first
 * button press and reused on later presses.
 */
package com.syvetor.drama.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.umeng.analytics.MobclickAgent;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants5;
import unnamed.AppHelper;
import unnamed.CodeChecker;
import unnamed.DeviceInfoBuilder;
import unnamed.JsonHttpClient;
import unnamed.MainThreadRunner;
import unnamed.MediaStoreKv;
import unnamed.RequestCallbacks;
import unnamed.ScriptInfo;
import unnamed.SharedPrefsHelper;
import unnamed.StringDecoder;
import unnamed.ToastUtil;

public class DramaDebug {
    /**
     * Shared by every press of the upload button; the button creates it on first use and the
     * upload callbacks dismiss it.
     */
    private static LoadingV2Dialog loadingDialog;
    private static final String stringKeyA = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String stringKeyB = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String stringKeyC = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String stringKeyD = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Writes the ecpm text under its store key; getEcpm reads the same key back.
     */
    private static void saveEcpm(String ecpm) {
        MediaStoreKv.getInstance().put(StringDecoder.decode(new byte[] {}, new byte[] {}), ecpm);
    }

    public static String getEcpm() {
        // The empty-string default means an unset ecpm appears as a blank value in the ecpm editor
        // item.
        return MediaStoreKv.getInstance().get(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
    }

    /**
     * The flag is stored as text, and Boolean.parseBoolean gives true only for "true" in any
     * letter case, so any other stored text reads as false.
     */
    public static boolean isDebugEnabled() {
        return Boolean.parseBoolean(MediaStoreKv.getInstance().get(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {})));
    }

    public static void setEcpm(String ecpm) {
        saveEcpm(ecpm);
    }

    public static void setFloatWindowUrl(String url) {
        saveFloatWindowUrl(url);
    }

    public static void setDeviceNumber(String deviceNumber) {
        applyDeviceNumber(deviceNumber);
    }

    private static void saveFloatWindowUrl(String floatWindowUrl) {
        MediaStoreKv.getInstance().put(StringDecoder.decode(new byte[] {}, new byte[] {}), floatWindowUrl);
    }

    /**
     * Returns the dialog it stored so the caller can use it in the same expression.
     */
    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog loadingDialog) {
        DramaDebug.loadingDialog = loadingDialog;
        return loadingDialog;
    }

    /**
     * Receives the text produced by Boolean.toString in the switch item, which isDebugEnabled
     * parses back.
     */
    private static void saveDebugSwitch(String booleanStr) {
        MediaStoreKv.getInstance().put(StringDecoder.decode(new byte[] {}, new byte[] {}), booleanStr);
    }

    /**
     * Returns "" when unset; the URL editor then shows the cash route path instead.
     */
    public static String getFloatWindowUrl() {
        return MediaStoreKv.getInstance().get(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }

    private static void applyDeviceNumber(String deviceNumber) {
        MediaStoreKv.getInstance().put(StringDecoder.decode(new byte[] {}, new byte[] {}), deviceNumber);
        // Empty input, or input equal to the decoded value, becomes "" for the device service,
        // while the raw input is still what gets stored above; for example "12345" passes through
        // unchanged.
        final String useAbleDeviceNumber = TextUtils.isEmpty(deviceNumber) || StringDecoder.decode(new byte[] {}, new byte[] {}).equals(deviceNumber) ? "" : deviceNumber;
        ComponentManager componentHolder = ComponentManager.Companion.getInstance();
        componentHolder.getDeviceService().updateDeviceNumber(useAbleDeviceNumber);
        // Clearing the cache after the update means device info built later reflects the new
        // number instead of a cached one.
        DeviceInfoBuilder.clearCache();
        // The default is null, so a drama request is made only when a non-empty id has been
        // stored.
        String favoriteDramaBeanIdStr = MediaStoreKv.getInstance().get(StringDecoder.decode(new byte[] {}, new byte[] {}), null);
        if (!TextUtils.isEmpty(favoriteDramaBeanIdStr)) {
            // Integer.parseInt throws NumberFormatException on non-numeric stored text, and
            // nothing in this method catches it.
            componentHolder.getDramaService().requestDrama(Integer.parseInt(favoriteDramaBeanIdStr), null, null);
        }
    }

    public static void setDebugSwitch(String s) {
        saveDebugSwitch(s);
    }

    /**
     * Each item comes from a factory given anonymous callbacks; the appendItem chain at the end
     * sets the order of the items in the panel.
     */
    public static DebugModel buildDebugModel() {
        DebugModelItem debugModelItemSwitch = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                // The switch's initial state is read from the store each time the factory asks for
                // it.
                return isDebugEnabled();
            }

            @Override
            public void onChangeValue(Context context, boolean isChecked) {
                // Stores "true" or "false" so that isDebugEnabled can read the value back.
                setDebugSwitch(Boolean.toString(isChecked));
                ToastUtil.showToast(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[] {}, new byte[] {});
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });

        DebugModelItem settingEditUrl = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                String floatWindowUrl = getFloatWindowUrl();
                // When no URL is stored, the editor shows the cash route path, but nothing is
                // saved until the user confirms a value.
                return TextUtils.isEmpty(floatWindowUrl) ? DramaRouterPath.INSTANCE.getCashPath() : floatWindowUrl;
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[] {}, new byte[] {});
            }

            @Override
            public boolean onChangeValue(Context context, String inputValue) {
                setFloatWindowUrl(inputValue);
                ToastUtil.showToast(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Returns true after saving and showing the toast.
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[] {}, new byte[] {});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[] {}, new byte[] {});
            }
        });

        DebugModelItem debugModeSetting = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[] {}, new byte[] {})) {
            @Override
            public void onClick(Context context) {
                // Exceptions thrown synchronously while showing the dialog or starting the fetch
                // are swallowed; exceptions thrown inside the later callbacks are outside this
                // try.
                try {
                    ToastUtil.showToast(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // Later presses reuse the dialog created here, even when they come from a
                    // different Context.
                    if (getLoadingDialog() == null) {
                        setLoadingDialog(new LoadingV2Dialog(context));
                        getLoadingDialog().setCancelable(true);
                    }
                    getLoadingDialog().show();
                    // fetchDramaList delivers the list through a Kotlin Function1; the upload
                    // starts only inside that callback.
                    ComponentManager.Companion.getInstance().getDramaService().fetchDramaList(context, new Function1<List<ScriptInfo>, Unit>() {
                        @Override
                        public Unit invoke(List<ScriptInfo> gzdpDramas) {
                            JSONArray jsonArray = new JSONArray();
                            // counts dramas per type
                            Map<String, Integer> gzdpDramasTagCountMap = new HashMap<>();
                            // Each drama becomes one JSON object with its id, title, a fixed
                            // decoded value and its type; a JSONException is ignored, so a partly
                            // filled object is still appended.
                            for (ScriptInfo drama : gzdpDramas) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), drama.id);
                                    jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), drama.title);
                                    jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                                    jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), drama.type);
                                } catch (JSONException ignored) {
                                }
                                // The first drama of a type stores 1 and later ones store the
                                // pre-incremented count, so the types A, B, A give A=2 and B=1;
                                // HashMap also accepts a null type as a key.
                                Integer tagCount = gzdpDramasTagCountMap.get(drama.type);
                                gzdpDramasTagCountMap.put(drama.type, tagCount == null ? 1 : ++tagCount);
                                jsonArray.put(jsonObject);
                            }
                            StringDecoder.decode(new byte[] {}, new byte[] {});
                            gzdpDramasTagCountMap.toString();
                            // Both the success and the error callbacks dismiss the dialog and show
                            // a toast, so the dialog is closed whatever the outcome of the
                            // request.
                            DramaNetModel.Companion.getInstance().postArray(jsonArray, new RequestCallbacks.SuccessListener<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject jsonObject) {
                                    // This relies on the dialog that the click handler stored
                                    // still being set when the response arrives.
                                    getLoadingDialog().dismiss();
                                    ToastUtil.showToast(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }, new RequestCallbacks.ErrorListener() {
                                @Override
                                public void onError(VolleyError error) {
                                    getLoadingDialog().dismiss();
                                    ToastUtil.showToast(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            });
                            // Returning null satisfies the Unit return type of Function1 when it
                            // is called from Java.
                            return null;
                        }
                    });
                } catch (Exception e) {
                }
            }
        });

        DebugModelItem ecpm = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                // Unlike the URL editor, this has no fallback and shows "" when no ecpm is stored.
                return getEcpm();
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[] {}, new byte[] {});
            }

            @Override
            public boolean onChangeValue(Context context, String inputValue) {
                setEcpm(inputValue);
                ToastUtil.showToast(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[] {}, new byte[] {});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[] {}, new byte[] {});
            }
        });

        // The device id is read once, when the model is built, and the code derived from it is
        // passed to the jump test item.
        String deviceIdDebug = DeviceInfoBuilder.getDeviceId(AppHelper.getApplication());

        DebugModelItem jumpTestItem = DebugModelItemEditFac.createJumpTestItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(CodeChecker.buildCode(deviceIdDebug), StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {})) {
            @Override
            public boolean onChangeValue(Context context, String inputValue) {
                // The user's input goes through CodeChecker.generateCode; that result is appended
                // to the endpoint and later stored as the device number.
                String inputCode = CodeChecker.generateCode(inputValue);
                String channelName = AppConstants5.channelName;
                final String testUrl;
                // pick the test endpoint for the current channel
                if (channelName.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    testUrl = StringDecoder.decode(new byte[] {}, new byte[] {}) + inputCode;
                } else if (channelName.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    testUrl = StringDecoder.decode(new byte[] {}, new byte[] {}) + inputCode;
                } else if (channelName.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    testUrl = StringDecoder.decode(new byte[] {}, new byte[] {}) + inputCode;
                } else if (channelName.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    testUrl = StringDecoder.decode(new byte[] {}, new byte[] {}) + inputCode;
                } else {
                    // A channel matching none of the four names leaves testUrl null, and the first
                    // check below rejects it.
                    testUrl = null;
                }
                try {
                    // The channel is checked before the code, so an unknown channel shows its own
                    // toast even when the input is valid.
                    if (TextUtils.isEmpty(testUrl)) {
                        ToastUtil.showToast(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
                        return false;
                    }
                    if (TextUtils.isEmpty(inputCode)) {
                        ToastUtil.showToast(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
                        return false;
                    }
                    // By this point testUrl is non-empty, because the check above has already
                    // returned for empty values.
                    if (testUrl != null) {
                        // Posts an empty JSON body; only a successful response applies the device
                        // number, and the error callback does nothing.
                        JsonHttpClient.postJson(false, testUrl, new JSONObject(), response -> {
                            ToastUtil.showToast(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
                            // Applies and stores the new number before the preferences are cleared
                            // and the process restarts.
                            setDeviceNumber(inputCode);
                            Activity topActivity = ActivityUtils.getTopActivity();
                            // Clears the data that SharedPrefsHelper manages, using the current
                            // top activity as the context.
                            SharedPrefsHelper.clearAllData(topActivity);
                            ToastUtil.makeToast(topActivity, StringDecoder.decode(new byte[] {}, new byte[] {}), 0).show();
                            // restart the app so the new device number takes effect
                            MainThreadRunner.postDelayed(() -> {
                                // The 2000 ms delay leaves the toast on screen;
                                // MobclickAgent.onKillProcess lets Umeng save analytics data
                                // before ProcessPhoenix relaunches the app.
                                MobclickAgent.onKillProcess(topActivity.getApplicationContext());
                                ProcessPhoenix.triggerRebirth(topActivity);
                            }, 2000L);
                        }, error -> {
                        });
                    }
                } catch (Exception e) {
                }
                // Returns false on every path, including after the request is sent, because the
                // response is handled asynchronously.
                return false;
            }
        });

        // The panel title is a decoded string, and the items appear in the order they are
        // appended.
        return DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[] {}, new byte[] {}))
                .appendItem(debugModelItemSwitch)
                .appendItem(settingEditUrl)
                .appendItem(debugModeSetting)
                .appendItem(ecpm)
                .appendItem(jumpTestItem);
    }

}
