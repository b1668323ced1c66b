// Stand-in for the Zhima credit open-platform SDK's request type (not served by any registry):
// what DefaultZhimaClient takes.
package com.antgroup.zmxy.openplatform.api;

public interface ZhimaRequest {
}
