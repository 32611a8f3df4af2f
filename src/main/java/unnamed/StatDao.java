package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/** The queries of the statistics database (implemented by the kept StatDaoImpl). */
public interface StatDao {
    void deleteAll();

    void deleteBySessionIds(List<String> sessionIds);

    void deleteByEventNames(List<String> eventNames);

    void insertAll(List<Stat> stats);

    void insert(Stat stat);

    List<Stat> getAll();

    int count();

    void clearUploaded();
}
