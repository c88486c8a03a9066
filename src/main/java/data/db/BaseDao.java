package data.db;

/**
 * Basic insert, update and delete operations for a DAO that stores entities of type T; insertAll
 * takes any number of them.
 */
public interface BaseDao<T> {

    void insert(T obj);

    void insertAll(T... obj);

    void update(T obj);

    void delete(T obj);

}
