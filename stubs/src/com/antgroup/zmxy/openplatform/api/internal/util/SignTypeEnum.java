// Stand-in for the Zhima credit open-platform SDK's signature types (not served by any registry).
package com.antgroup.zmxy.openplatform.api.internal.util;

public enum SignTypeEnum {
    SHA1WITHRSA
}
