package unnamed;

import com.huawei.hwcommonmodel.application.BaseApplication;
import com.huawei.nfc.util.WearSDKFunctionUtil;

/**
 * Whether the phone has a watch to keep in sync.
 */
public final class DeviceSyncUtil {
    private DeviceSyncUtil() {
    }

    /**
     * Files are synced to the watch only while it is connected.
     *
     * @return true when a connected watch should get the card's files
     */
    public static boolean isSyncRequired() {
        return WearSDKFunctionUtil.getWearSDKFunctionApi(BaseApplication.getContext()).isConnected();
    }
}
