// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract), written from this project's callers.
package com.bytedance.sdk.openadsdk;

public abstract class TTDislikeDialogAbstract {
}
