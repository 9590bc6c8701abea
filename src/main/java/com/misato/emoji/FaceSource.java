/*
 * Declares no methods; FaceRelativeLayout keeps a field of this type.
 */
package com.misato.emoji;

public interface FaceSource {
}
