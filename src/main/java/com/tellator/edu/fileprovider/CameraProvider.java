/*
 * Subclasses FileProvider unchanged, inheriting all of its content-URI file sharing.
 */
package com.tellator.edu.fileprovider;

import androidx.core.content.FileProvider;

public class CameraProvider extends FileProvider {
}
