/*
 * Names the app's C2D_MESSAGE permission as a string constant for code.
 */
package com.lanvedor.auto.reply;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE = "autoreply.wazzap.permission.C2D_MESSAGE";
  }
}
