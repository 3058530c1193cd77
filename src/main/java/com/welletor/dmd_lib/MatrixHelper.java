package com.welletor.dmd_lib;

import android.opengl.Matrix;

/**
 * Small helpers for the 4×4 column-major matrices that the render side keeps.
 */
class MatrixHelper
{
    static void setIdentity(float[] m)
    {
        Matrix.setIdentityM(m, 0);
    }
}
