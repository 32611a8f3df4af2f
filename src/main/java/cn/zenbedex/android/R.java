package cn.zenbedex.android;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int td_dialog_enter = 0x7f010052;
    public static final int td_dialog_exit = 0x7f010053;
  }

  public static final class drawable {
    private drawable() {}

    public static final int td_loading = 0x7f0704a1;
  }

  public static final class id {
    private id() {}

    public static final int img = 0x7f0902db;
  }

  public static final class layout {
    private layout() {}

    public static final int td_simpledialog = 0x7f0c027b;
  }

  public static final class style {
    private style() {}

    public static final int td_dialog_animation = 0x7f110339;
    public static final int td_dialog_style = 0x7f11033a;
  }
}
