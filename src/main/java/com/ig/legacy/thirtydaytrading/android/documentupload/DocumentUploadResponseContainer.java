/*
 * Container for an upload's empty response that also reports whether the upload succeeded.
 */
package com.ig.legacy.thirtydaytrading.android.documentupload;

import com.ig.legacy.android.framework.http.EmptyResponse;
import com.ig.legacy.android.model.Container;

public interface DocumentUploadResponseContainer extends Container<EmptyResponse> {

    boolean isSuccessful();

}
