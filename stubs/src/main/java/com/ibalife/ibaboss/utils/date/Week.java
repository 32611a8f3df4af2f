// Stand-in for com.ibalife.ibaboss.utils.date.Week (a private date library's weekday enum), from its callers.
package com.ibalife.ibaboss.utils.date;

public enum Week {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
