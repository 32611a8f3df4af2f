/*
 * Holds display options for a piece of text content and builds them through a nested Builder.
 * TextOptions.builder(content) or toBuilder() yields a Builder whose chained setters record
 * values, and build() passes them into a fresh TextOptions through the static setter helpers,
 * since the constructor takes only the content. Apart from content, which is fixed at
 * construction, the fields can still change afterwards through the instance setListener or the
 * static setters that take a TextOptions. Each public method wraps its work in a try/finally that
 * reads System.currentTimeMillis before and after and prints the elapsed time when it exceeds a
 * fixed threshold.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

/**
 * Final and with a private constructor, so instances can only be created inside this class, which
 * in the shown code happens in Builder.build.
 */
public final class TextOptions {
   /**
    * Plain mutable fields with no validation; the Builder defaults, not these declarations, supply
    * the starting values of each built instance, because build writes every one of them.
    */
   private String subtitle;
   private boolean enabled;
   private String label;
   private TextStyle style;
   private AdListener listener;
   private int lineCount;
   private InfoTextSize textSize;
   /**
    * The only final field: set once by the private constructor and read back by getContent and the
    * static getContent, with no setter anywhere, so a different content needs a new builder.
    */
   private final String content;
   private int timeout;
   private boolean wrap;

   /**
    * Returns the flag after the shared timing pattern: start is read before the try, the return
    * value is evaluated inside it, and the finally block computes end - start and prints that
    * count concatenated with StringDecoder.decode output only when it is greater than the long
    * threshold. Because the print sits in finally, it runs on normal return and on an exception
    * alike, and it cannot change the value returned.
    */
   public boolean isEnabled() {
      long start = System.currentTimeMillis();

      try {
         return this.enabled;
      } finally {
         long end = System.currentTimeMillis();
         // Strict greater-than on a long difference; an elapsed time exactly equal to the
         // threshold prints nothing.
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }
   }

   /**
    * Reads the wrap flag, copied in by build from Builder.setWrap and false there unless set.
    */
   public boolean isWrap() {
      long start = System.currentTimeMillis();

      try {
         return this.wrap;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }
   }

   /**
    * Returns the listener reference held in the field, so the caller sees the same object build or
    * setListener stored, or null if none was set.
    */
   public AdListener getListener() {
      long start = System.currentTimeMillis();

      try {
         return this.listener;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }
   }

   /**
    * Creates a Builder seeded from this instance via the public Builder(TextOptions) constructor;
    * later changes to the builder do not affect this object, because build creates a new
    * TextOptions.
    */
   public Builder toBuilder() {
      long start = System.currentTimeMillis();

      Builder result;
      try {
         result = new Builder(this);
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      // result is returned after the finally block, so any timing output appears before the caller
      // receives the builder.
      return result;
   }

   /**
    * Returns timeout as an int with no unit conversion; the Builder starts it at 10000.
    */
   public int getTimeout() {
      long start = System.currentTimeMillis();

      try {
         return this.timeout;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }
   }

   /**
    * May be null when Builder.setTextSize(null) was called, since neither the builder nor build
    * checks it; otherwise the builder default is InfoTextSize.NORMAL.
    */
   public InfoTextSize getTextSize() {
      long start = System.currentTimeMillis();

      try {
         return this.textSize;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }
   }

   /**
    * Line count as stored; zero or negative values pass through because no setter checks the
    * range.
    */
   public int getLineCount() {
      long start = System.currentTimeMillis();

      try {
         return this.lineCount;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }
   }

   /**
    * Subtitle is the builder's default unless setSubtitle replaced it; null is possible because
    * setSubtitle accepts any value.
    */
   public String getSubtitle() {
      long start = System.currentTimeMillis();

      try {
         return this.subtitle;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }
   }

   /**
    * Instance setter for the listener; unlike the static overload it returns nothing, and it
    * replaces whatever listener build put in.
    */
   public void setListener(AdListener listener) {
      long start = System.currentTimeMillis();

      try {
         this.listener = listener;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }
   }

   /**
    * Returns the style reference; the Builder has no default for it, so it is null unless setStyle
    * was called or toBuilder carried one over.
    */
   public TextStyle getStyle() {
      long start = System.currentTimeMillis();

      try {
         return this.style;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }
   }

   /**
    * Content is whatever string was passed to builder(content), null included, as no check is
    * made.
    */
   public String getContent() {
      long start = System.currentTimeMillis();

      try {
         return this.content;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }
   }

   /**
    * Label has no builder default either, so it is null until Builder.setLabel supplies one.
    */
   public String getLabel() {
      long start = System.currentTimeMillis();

      try {
         return this.label;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }
   }

   /**
    * Private and reached only from Builder.build; it fills just the final content field, leaving
    * the others at Java defaults until build's static setter calls overwrite them.
    */
   private TextOptions(String content) {
      this.content = content;
   }

   /**
    * Entry point for new options: returns a fresh Builder for the given content through the
    * Builder's private constructor, which the enclosing class is allowed to call.
    */
   public static Builder builder(String content) {
      long start = System.currentTimeMillis();

      Builder result;
      try {
         result = new Builder(content);
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * Static helpers like this one let Builder.build write private fields of a new instance; each
    * returns the value just assigned, because a Java assignment expression yields it. options must
    * be non-null or the assignment throws NullPointerException, and the finally block still runs
    * before it propagates.
    */
   public static String setLabel(TextOptions options, String value) {
      long start = System.currentTimeMillis();

      String result;
      try {
         result = options.label = value;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * Overload of the instance setListener that takes the target explicitly and returns the
    * assigned listener instead of void.
    */
   public static AdListener setListener(TextOptions options, AdListener value) {
      long start = System.currentTimeMillis();

      AdListener result;
      try {
         result = options.listener = value;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * Static counterpart of getListener used by Builder(TextOptions) to read the listener from the
    * source instance.
    */
   public static AdListener getListener(TextOptions options) {
      long start = System.currentTimeMillis();

      AdListener result;
      try {
         result = options.listener;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * Reads textSize for the copying constructor; gives the same result as the instance
    * getTextSize.
    */
   public static InfoTextSize getTextSize(TextOptions options) {
      long start = System.currentTimeMillis();

      InfoTextSize result;
      try {
         result = options.textSize;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * Returns the boolean assigned; build ignores the result and calls it only to set the field.
    */
   public static boolean setWrap(TextOptions options, boolean value) {
      long start = System.currentTimeMillis();

      boolean result;
      try {
         result = options.wrap = value;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * Used by Builder(TextOptions) so a builder made from existing options keeps its line count
    * instead of the default 10.
    */
   public static int getLineCount(TextOptions options) {
      long start = System.currentTimeMillis();

      int result;
      try {
         result = options.lineCount;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * Assigns and returns the text size; null is stored as given.
    */
   public static InfoTextSize setTextSize(TextOptions options, InfoTextSize value) {
      long start = System.currentTimeMillis();

      InfoTextSize result;
      try {
         result = options.textSize = value;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * The copying constructor reads content through here because Builder.content is final and must
    * be set inside the constructor.
    */
   public static String getContent(TextOptions options) {
      long start = System.currentTimeMillis();

      String result;
      try {
         result = options.content;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * Writes lineCount with no bounds check, so a negative value from the builder is stored
    * unchanged.
    */
   public static int setLineCount(TextOptions options, int value) {
      long start = System.currentTimeMillis();

      int result;
      try {
         result = options.lineCount = value;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * Lets the copying constructor take over the subtitle, replacing the default the Builder field
    * initializer computed.
    */
   public static String getSubtitle(TextOptions options) {
      long start = System.currentTimeMillis();

      String result;
      try {
         result = options.subtitle;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * Called from build with the builder's enabled value, which is false unless Builder.setEnabled
    * was called.
    */
   public static boolean setEnabled(TextOptions options, boolean value) {
      long start = System.currentTimeMillis();

      boolean result;
      try {
         result = options.enabled = value;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * Static read of wrap, named getWrap while the instance form is isWrap; both return the same
    * field.
    */
   public static boolean getWrap(TextOptions options) {
      long start = System.currentTimeMillis();

      boolean result;
      try {
         result = options.wrap;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * Reads label for Builder(TextOptions).
    */
   public static String getLabel(TextOptions options) {
      long start = System.currentTimeMillis();

      String result;
      try {
         result = options.label;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * Assigns the subtitle given by build; the returned value is the same reference.
    */
   public static String setSubtitle(TextOptions options, String value) {
      long start = System.currentTimeMillis();

      String result;
      try {
         result = options.subtitle = value;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * Static read of style used when a builder is made from existing options.
    */
   public static TextStyle getStyle(TextOptions options) {
      long start = System.currentTimeMillis();

      TextStyle result;
      try {
         result = options.style;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * Timeout read for Builder(TextOptions), so a copied builder keeps the stored value rather than
    * 10000.
    */
   public static int getTimeout(TextOptions options) {
      long start = System.currentTimeMillis();

      int result;
      try {
         result = options.timeout;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * Stores the timeout exactly as passed; for example, build with the defaults writes 10000.
    */
   public static int setTimeout(TextOptions options, int value) {
      long start = System.currentTimeMillis();

      int result;
      try {
         result = options.timeout = value;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * build calls this setter first, though the order among the static setters does not matter
    * since each writes a separate field.
    */
   public static TextStyle setStyle(TextOptions options, TextStyle value) {
      long start = System.currentTimeMillis();

      TextStyle result;
      try {
         result = options.style = value;
      } finally {
         long end = System.currentTimeMillis();
         if (end - start > 1716174046426L) {
            System.out
               .println(
                  end - start
                     + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                     )
               );
         }
      }

      return result;
   }

   /**
    * Collects option values with defaults and produces TextOptions through build. Every setter
    * returns this so calls chain, e.g. builder(text).setLineCount(3).setWrap(true).build() yields
    * options with lineCount 3, wrap true, timeout 10000 and textSize NORMAL. Calling build twice
    * gives two separate instances with the same values, though they share the listener and style
    * references.
    */
   public static class Builder {
      private boolean enabled = false;
      private boolean wrap;
      /**
       * Computed by StringDecoder.decode each time a Builder is created, before either constructor
       * body runs; the copying constructor then overwrites it with the source's subtitle.
       */
      private String subtitle = StringDecoder.decode(
         new byte[]{},
         new byte[]{}
      );
      /**
       * Final, so each constructor must assign it exactly once, which is why no setter exists for
       * content.
       */
      private final String content;
      /**
       * Default timeout passed to build unless setTimeout replaces it.
       */
      private int timeout = 10000;
      private int lineCount = 10;
      /**
       * Default size; setTextSize may replace it, even with null.
       */
      private InfoTextSize textSize = InfoTextSize.NORMAL;
      private String label;
      private TextStyle style;
      private AdListener listener;

      /**
       * Stores the subtitle and returns this for chaining; null is accepted and reaches build
       * unchanged.
       */
      public Builder setSubtitle(String value) {
         long start = System.currentTimeMillis();

         Builder result;
         try {
            this.subtitle = value;
            result = this;
         } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1716174046426L) {
               System.out
                  .println(
                     end
                        - start
                        + StringDecoder.decode(
                           new byte[]{}, new byte[]{}
                        )
                  );
            }
         }

         return result;
      }

      /**
       * No range check; the value goes straight to TextOptions.setLineCount in build.
       */
      public Builder setLineCount(int value) {
         long start = System.currentTimeMillis();

         Builder result;
         try {
            this.lineCount = value;
            result = this;
         } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1716174046426L) {
               System.out
                  .println(
                     end
                        - start
                        + StringDecoder.decode(
                           new byte[]{}, new byte[]{}
                        )
                  );
            }
         }

         return result;
      }

      /**
       * The only way to turn the flag on, since the field starts false.
       */
      public Builder setEnabled(boolean value) {
         long start = System.currentTimeMillis();

         Builder result;
         try {
            this.enabled = value;
            result = this;
         } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1716174046426L) {
               System.out
                  .println(
                     end
                        - start
                        + StringDecoder.decode(
                           new byte[]{}, new byte[]{}
                        )
                  );
            }
         }

         return result;
      }

      /**
       * Sets wrap for the next build; the field starts false through Java's default.
       */
      public Builder setWrap(boolean value) {
         long start = System.currentTimeMillis();

         Builder result;
         try {
            this.wrap = value;
            result = this;
         } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1716174046426L) {
               System.out
                  .println(
                     end
                        - start
                        + StringDecoder.decode(
                           new byte[]{}, new byte[]{}
                        )
                  );
            }
         }

         return result;
      }

      // The value is ignored.
      @Deprecated
      public Builder setLegacyValue(int value) {
         long start = System.currentTimeMillis();

         Builder result;
         try {
            result = this;
         } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1716174046426L) {
               System.out
                  .println(
                     end
                        - start
                        + StringDecoder.decode(
                           new byte[]{}, new byte[]{}
                        )
                  );
            }
         }

         return result;
      }

      /**
       * Creates the instance with content through the private constructor, then writes each
       * remaining builder field with the static setters. The builder itself is left unchanged, so
       * it can be adjusted and built again.
       */
      public TextOptions build() {
         long start = System.currentTimeMillis();

         TextOptions result;
         try {
            TextOptions options = new TextOptions(this.content);
            TextOptions.setStyle(options, this.style);
            TextOptions.setWrap(options, this.wrap);
            TextOptions.setLabel(options, this.label);
            TextOptions.setSubtitle(options, this.subtitle);
            TextOptions.setLineCount(options, this.lineCount);
            TextOptions.setTimeout(options, this.timeout);
            TextOptions.setTextSize(options, this.textSize);
            TextOptions.setEnabled(options, this.enabled);
            TextOptions.setListener(options, this.listener);
            result = options;
         } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1716174046426L) {
               System.out
                  .println(
                     end
                        - start
                        + StringDecoder.decode(
                           new byte[]{}, new byte[]{}
                        )
                  );
            }
         }

         return result;
      }

      /**
       * The listener is stored by reference; each TextOptions built afterwards gets this same
       * object until it is replaced.
       */
      public Builder setListener(AdListener value) {
         long start = System.currentTimeMillis();

         Builder result;
         try {
            this.listener = value;
            result = this;
         } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1716174046426L) {
               System.out
                  .println(
                     end
                        - start
                        + StringDecoder.decode(
                           new byte[]{}, new byte[]{}
                        )
                  );
            }
         }

         return result;
      }

      /**
       * Sets label; with no default, skipping this call leaves label null in the result.
       */
      public Builder setLabel(String value) {
         long start = System.currentTimeMillis();

         Builder result;
         try {
            this.label = value;
            result = this;
         } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1716174046426L) {
               System.out
                  .println(
                     end
                        - start
                        + StringDecoder.decode(
                           new byte[]{}, new byte[]{}
                        )
                  );
            }
         }

         return result;
      }

      /**
       * Replaces the NORMAL default.
       */
      public Builder setTextSize(InfoTextSize value) {
         long start = System.currentTimeMillis();

         Builder result;
         try {
            this.textSize = value;
            result = this;
         } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1716174046426L) {
               System.out
                  .println(
                     end
                        - start
                        + StringDecoder.decode(
                           new byte[]{}, new byte[]{}
                        )
                  );
            }
         }

         return result;
      }

      /**
       * Style reference passed through to build as given.
       */
      public Builder setStyle(TextStyle value) {
         long start = System.currentTimeMillis();

         Builder result;
         try {
            this.style = value;
            result = this;
         } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1716174046426L) {
               System.out
                  .println(
                     end
                        - start
                        + StringDecoder.decode(
                           new byte[]{}, new byte[]{}
                        )
                  );
            }
         }

         return result;
      }

      /**
       * Overrides the 10000 default; zero or negative values are not checked.
       */
      public Builder setTimeout(int value) {
         long start = System.currentTimeMillis();

         Builder result;
         try {
            this.timeout = value;
            result = this;
         } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1716174046426L) {
               System.out
                  .println(
                     end
                        - start
                        + StringDecoder.decode(
                           new byte[]{}, new byte[]{}
                        )
                  );
            }
         }

         return result;
      }

      /**
       * Private, reached through TextOptions.builder; field initializers give every other field
       * its default before content is set.
       */
      private Builder(String content) {
         this.content = content;
      }

      /**
       * Public copying constructor used by toBuilder; takes content, style, listener, wrap,
       * subtitle, line count, timeout, text size and label from options through the static
       * getters. A null options throws NullPointerException from the first getter, after that
       * getter's finally block has run.
       */
      public Builder(TextOptions options) {
         this.content = TextOptions.getContent(options);
         this.style = TextOptions.getStyle(options);
         this.listener = TextOptions.getListener(options);
         this.wrap = TextOptions.getWrap(options);
         this.subtitle = TextOptions.getSubtitle(options);
         this.lineCount = TextOptions.getLineCount(options);
         this.timeout = TextOptions.getTimeout(options);
         this.textSize = TextOptions.getTextSize(options);
         this.label = TextOptions.getLabel(options);
      }
   }
}
