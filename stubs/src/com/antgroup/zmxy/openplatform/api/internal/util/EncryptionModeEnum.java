// Stand-in for the Zhima credit open-platform SDK's encryption modes (not served by any registry).
package com.antgroup.zmxy.openplatform.api.internal.util;

public enum EncryptionModeEnum {
    AES
}
