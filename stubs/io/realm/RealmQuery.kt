// Stand-in for Realm (io.realm): RealmQuery/RealmResults of the in-memory Realm stand-in, not the real library.
// Fields are found by name (reflection); "a.b" follows links, and lists of links match when any element matches.
package io.realm

import java.util.Date

/**
 * Query builder. Conditions are ANDed; or() starts another branch (AND binds tighter than OR);
 * not() negates the next condition or group; beginGroup()/endGroup() nest.
 */
class RealmQuery<E> internal constructor(
    internal val store: InMemoryRealmStore,
    private val clazz: Class<*>?,
    private val source: () -> List<Any>
) {
    private class Group(val negated: Boolean) {
        val branches: MutableList<MutableList<(Any) -> Boolean>> = mutableListOf(mutableListOf())
        fun test(obj: Any): Boolean = branches.any { conj -> conj.all { it(obj) } }
    }

    private val root = Group(false)
    private val stack = ArrayList<Group>().apply { add(root) }
    private var negateNext = false
    private val sorts = ArrayList<Pair<String, Sort>>()
    private val distinctFields = ArrayList<String>()
    private var limit = -1L

    private fun add(predicate: (Any) -> Boolean): RealmQuery<E> {
        val p = if (negateNext) { o: Any -> !predicate(o) } else predicate
        negateNext = false
        stack.last().branches.last().add(p)
        return this
    }

    private fun values(obj: Any, path: String): List<Any?> {
        var current: List<Any?> = listOf(obj)
        for (name in path.split('.')) {
            val next = ArrayList<Any?>()
            for (o in current) {
                if (o == null) { next.add(null); continue }
                val f = InMemoryRealmStore.field(o.javaClass, name)
                    ?: throw IllegalArgumentException("Invalid query: field '$name' not found in class '${o.javaClass.simpleName}'.")
                val v = f.get(o)
                if (v is RealmList<*> && name != path.substringAfterLast('.')) next.addAll(v.backing) else next.add(v)
            }
            current = next
        }
        return current
    }

    private fun anyValue(field: String, test: (Any?) -> Boolean): RealmQuery<E> =
        add { obj -> values(obj, field).any(test) }

    private fun strEq(a: Any?, b: String?, casing: Case): Boolean =
        if (a is String && b != null && casing == Case.INSENSITIVE) a.equals(b, ignoreCase = true)
        else InMemoryRealmStore.valuesEqual(a, b)

    private fun cmp(a: Any?, b: Any?): Int? {
        if (a == null || b == null) return null
        if (a is Number && b is Number) {
            return if (InMemoryRealmStore.isIntegral(a) && InMemoryRealmStore.isIntegral(b)) a.toLong().compareTo(b.toLong())
            else a.toDouble().compareTo(b.toDouble())
        }
        if (a is Date && b is Date) return a.compareTo(b)
        if (a is String && b is String) return a.compareTo(b)
        return null
    }

    // ---- equality ----
    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = equalTo(fieldName, value, Case.SENSITIVE)
    fun equalTo(fieldName: String, value: String?, casing: Case): RealmQuery<E> = anyValue(fieldName) { strEq(it, value, casing) }
    fun equalTo(fieldName: String, value: Byte?): RealmQuery<E> = eq(fieldName, value)
    fun equalTo(fieldName: String, value: ByteArray?): RealmQuery<E> = eq(fieldName, value)
    fun equalTo(fieldName: String, value: Short?): RealmQuery<E> = eq(fieldName, value)
    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> = eq(fieldName, value)
    fun equalTo(fieldName: String, value: Long?): RealmQuery<E> = eq(fieldName, value)
    fun equalTo(fieldName: String, value: Double?): RealmQuery<E> = eq(fieldName, value)
    fun equalTo(fieldName: String, value: Float?): RealmQuery<E> = eq(fieldName, value)
    fun equalTo(fieldName: String, value: Boolean?): RealmQuery<E> = eq(fieldName, value)
    fun equalTo(fieldName: String, value: Date?): RealmQuery<E> = eq(fieldName, value)
    private fun eq(fieldName: String, value: Any?) = anyValue(fieldName) { InMemoryRealmStore.valuesEqual(it, value) }

    fun notEqualTo(fieldName: String, value: String?): RealmQuery<E> = notEqualTo(fieldName, value, Case.SENSITIVE)
    fun notEqualTo(fieldName: String, value: String?, casing: Case): RealmQuery<E> = add { o -> values(o, fieldName).none { strEq(it, value, casing) } }
    fun notEqualTo(fieldName: String, value: Byte?): RealmQuery<E> = ne(fieldName, value)
    fun notEqualTo(fieldName: String, value: ByteArray?): RealmQuery<E> = ne(fieldName, value)
    fun notEqualTo(fieldName: String, value: Short?): RealmQuery<E> = ne(fieldName, value)
    fun notEqualTo(fieldName: String, value: Int?): RealmQuery<E> = ne(fieldName, value)
    fun notEqualTo(fieldName: String, value: Long?): RealmQuery<E> = ne(fieldName, value)
    fun notEqualTo(fieldName: String, value: Double?): RealmQuery<E> = ne(fieldName, value)
    fun notEqualTo(fieldName: String, value: Float?): RealmQuery<E> = ne(fieldName, value)
    fun notEqualTo(fieldName: String, value: Boolean?): RealmQuery<E> = ne(fieldName, value)
    fun notEqualTo(fieldName: String, value: Date?): RealmQuery<E> = ne(fieldName, value)
    private fun ne(fieldName: String, value: Any?) = add { o -> values(o, fieldName).none { InMemoryRealmStore.valuesEqual(it, value) } }

    fun `in`(fieldName: String, values: Array<String?>): RealmQuery<E> = `in`(fieldName, values, Case.SENSITIVE)
    fun `in`(fieldName: String, values: Array<String?>, casing: Case): RealmQuery<E> = anyValue(fieldName) { v -> values.any { strEq(v, it, casing) } }
    fun `in`(fieldName: String, values: Array<Byte?>): RealmQuery<E> = inAny(fieldName, values)
    fun `in`(fieldName: String, values: Array<Short?>): RealmQuery<E> = inAny(fieldName, values)
    fun `in`(fieldName: String, values: Array<Int?>): RealmQuery<E> = inAny(fieldName, values)
    fun `in`(fieldName: String, values: Array<Long?>): RealmQuery<E> = inAny(fieldName, values)
    fun `in`(fieldName: String, values: Array<Double?>): RealmQuery<E> = inAny(fieldName, values)
    fun `in`(fieldName: String, values: Array<Float?>): RealmQuery<E> = inAny(fieldName, values)
    fun `in`(fieldName: String, values: Array<Boolean?>): RealmQuery<E> = inAny(fieldName, values)
    fun `in`(fieldName: String, values: Array<Date?>): RealmQuery<E> = inAny(fieldName, values)
    private fun inAny(fieldName: String, values: Array<*>): RealmQuery<E> {
        if (values.isEmpty()) throw IllegalArgumentException("Non-empty 'values' must be provided.")
        return anyValue(fieldName) { v -> values.any { InMemoryRealmStore.valuesEqual(v, it) } }
    }

    // ---- ranges ----
    fun greaterThan(fieldName: String, value: Int): RealmQuery<E> = rel(fieldName, value) { it > 0 }
    fun greaterThan(fieldName: String, value: Long): RealmQuery<E> = rel(fieldName, value) { it > 0 }
    fun greaterThan(fieldName: String, value: Double): RealmQuery<E> = rel(fieldName, value) { it > 0 }
    fun greaterThan(fieldName: String, value: Float): RealmQuery<E> = rel(fieldName, value) { it > 0 }
    fun greaterThan(fieldName: String, value: Date?): RealmQuery<E> = rel(fieldName, value) { it > 0 }
    fun greaterThanOrEqualTo(fieldName: String, value: Int): RealmQuery<E> = rel(fieldName, value) { it >= 0 }
    fun greaterThanOrEqualTo(fieldName: String, value: Long): RealmQuery<E> = rel(fieldName, value) { it >= 0 }
    fun greaterThanOrEqualTo(fieldName: String, value: Double): RealmQuery<E> = rel(fieldName, value) { it >= 0 }
    fun greaterThanOrEqualTo(fieldName: String, value: Float): RealmQuery<E> = rel(fieldName, value) { it >= 0 }
    fun greaterThanOrEqualTo(fieldName: String, value: Date?): RealmQuery<E> = rel(fieldName, value) { it >= 0 }
    fun lessThan(fieldName: String, value: Int): RealmQuery<E> = rel(fieldName, value) { it < 0 }
    fun lessThan(fieldName: String, value: Long): RealmQuery<E> = rel(fieldName, value) { it < 0 }
    fun lessThan(fieldName: String, value: Double): RealmQuery<E> = rel(fieldName, value) { it < 0 }
    fun lessThan(fieldName: String, value: Float): RealmQuery<E> = rel(fieldName, value) { it < 0 }
    fun lessThan(fieldName: String, value: Date?): RealmQuery<E> = rel(fieldName, value) { it < 0 }
    fun lessThanOrEqualTo(fieldName: String, value: Int): RealmQuery<E> = rel(fieldName, value) { it <= 0 }
    fun lessThanOrEqualTo(fieldName: String, value: Long): RealmQuery<E> = rel(fieldName, value) { it <= 0 }
    fun lessThanOrEqualTo(fieldName: String, value: Double): RealmQuery<E> = rel(fieldName, value) { it <= 0 }
    fun lessThanOrEqualTo(fieldName: String, value: Float): RealmQuery<E> = rel(fieldName, value) { it <= 0 }
    fun lessThanOrEqualTo(fieldName: String, value: Date?): RealmQuery<E> = rel(fieldName, value) { it <= 0 }
    private fun rel(fieldName: String, value: Any?, ok: (Int) -> Boolean) =
        anyValue(fieldName) { v -> cmp(v, value)?.let(ok) ?: false }

    /** Inclusive on both ends. */
    fun between(fieldName: String, from: Int, to: Int): RealmQuery<E> = btw(fieldName, from, to)
    fun between(fieldName: String, from: Long, to: Long): RealmQuery<E> = btw(fieldName, from, to)
    fun between(fieldName: String, from: Double, to: Double): RealmQuery<E> = btw(fieldName, from, to)
    fun between(fieldName: String, from: Float, to: Float): RealmQuery<E> = btw(fieldName, from, to)
    fun between(fieldName: String, from: Date, to: Date): RealmQuery<E> = btw(fieldName, from, to)
    private fun btw(fieldName: String, from: Any, to: Any) =
        anyValue(fieldName) { v -> (cmp(v, from) ?: -1) >= 0 && (cmp(v, to) ?: 1) <= 0 }

    // ---- strings, nulls, emptiness ----
    fun contains(fieldName: String, value: String): RealmQuery<E> = contains(fieldName, value, Case.SENSITIVE)
    fun contains(fieldName: String, value: String, casing: Case): RealmQuery<E> =
        anyValue(fieldName) { v -> v is String && v.contains(value, ignoreCase = casing == Case.INSENSITIVE) }
    fun beginsWith(fieldName: String, value: String): RealmQuery<E> = beginsWith(fieldName, value, Case.SENSITIVE)
    fun beginsWith(fieldName: String, value: String, casing: Case): RealmQuery<E> =
        anyValue(fieldName) { v -> v is String && v.startsWith(value, ignoreCase = casing == Case.INSENSITIVE) }
    fun endsWith(fieldName: String, value: String): RealmQuery<E> = endsWith(fieldName, value, Case.SENSITIVE)
    fun endsWith(fieldName: String, value: String, casing: Case): RealmQuery<E> =
        anyValue(fieldName) { v -> v is String && v.endsWith(value, ignoreCase = casing == Case.INSENSITIVE) }
    /** `?` matches one character, `*` any run of characters. */
    fun like(fieldName: String, value: String): RealmQuery<E> = like(fieldName, value, Case.SENSITIVE)
    fun like(fieldName: String, value: String, casing: Case): RealmQuery<E> {
        val pattern = buildString {
            for (ch in value) when (ch) { '*' -> append(".*"); '?' -> append('.'); else -> append(Regex.escape(ch.toString())) }
        }
        val regex = if (casing == Case.INSENSITIVE) Regex(pattern, RegexOption.IGNORE_CASE) else Regex(pattern)
        return anyValue(fieldName) { v -> v is String && regex.matches(v) }
    }
    fun isNull(fieldName: String): RealmQuery<E> = anyValue(fieldName) { it == null }
    fun isNotNull(fieldName: String): RealmQuery<E> = add { o -> values(o, fieldName).any { it != null } }
    fun isEmpty(fieldName: String): RealmQuery<E> = anyValue(fieldName) { isEmptyValue(it) }
    fun isNotEmpty(fieldName: String): RealmQuery<E> = add { o -> values(o, fieldName).any { it != null && !isEmptyValue(it) } }
    private fun isEmptyValue(v: Any?): Boolean = when (v) {
        is String -> v.isEmpty(); is ByteArray -> v.isEmpty(); is RealmList<*> -> v.backing.isEmpty(); else -> false
    }

    // ---- grouping ----
    fun beginGroup(): RealmQuery<E> {
        val g = Group(negateNext)
        negateNext = false
        stack.add(g)
        return this
    }

    fun endGroup(): RealmQuery<E> {
        if (stack.size <= 1) throw IllegalStateException("endGroup() without beginGroup()")
        val g = stack.removeAt(stack.size - 1)
        stack.last().branches.last().add { o -> g.test(o) != g.negated }
        return this
    }

    fun or(): RealmQuery<E> {
        stack.last().branches.add(mutableListOf())
        return this
    }

    fun and(): RealmQuery<E> = this

    fun not(): RealmQuery<E> {
        negateNext = true
        return this
    }

    // ---- ordering ----
    fun sort(fieldName: String): RealmQuery<E> = sort(fieldName, Sort.ASCENDING)
    fun sort(fieldName: String, sortOrder: Sort): RealmQuery<E> { sorts.add(fieldName to sortOrder); return this }
    fun sort(fieldName1: String, sortOrder1: Sort, fieldName2: String, sortOrder2: Sort): RealmQuery<E> =
        sort(fieldName1, sortOrder1).sort(fieldName2, sortOrder2)
    fun sort(fieldNames: Array<String>, sortOrders: Array<Sort>): RealmQuery<E> {
        for (i in fieldNames.indices) sort(fieldNames[i], sortOrders[i])
        return this
    }
    fun distinct(firstFieldName: String, vararg remainingFieldNames: String): RealmQuery<E> {
        distinctFields.add(firstFieldName); distinctFields.addAll(remainingFieldNames)
        return this
    }
    fun limit(limit: Long): RealmQuery<E> {
        if (limit < 1) throw IllegalArgumentException("Only limits >= 1 are allowed. Yours was: $limit")
        this.limit = limit
        return this
    }

    internal fun evaluate(): List<Any> {
        if (stack.size > 1) throw UnsupportedOperationException("Missing call to endGroup()")
        var rows = source().filter { InMemoryRealmStore.deleted[it] != true && root.test(it) }
        if (sorts.isNotEmpty()) {
            val comparator = Comparator<Any> { a, b ->
                for ((field, order) in sorts) {
                    val va = values(a, field).firstOrNull()
                    val vb = values(b, field).firstOrNull()
                    val c = when {
                        va == null && vb == null -> 0
                        va == null -> -1
                        vb == null -> 1
                        else -> cmp(va, vb) ?: (if (va is Boolean && vb is Boolean) va.compareTo(vb) else 0)
                    }
                    if (c != 0) return@Comparator if (order == Sort.ASCENDING) c else -c
                }
                0
            }
            rows = rows.sortedWith(comparator)
        }
        if (distinctFields.isNotEmpty()) {
            val seen = ArrayList<List<Any?>>()
            rows = rows.filter { r ->
                val key = distinctFields.map { values(r, it).firstOrNull() }
                if (seen.any { k -> k.indices.all { i -> InMemoryRealmStore.valuesEqual(k[i], key[i]) } }) false
                else { seen.add(key); true }
            }
        }
        if (limit > 0 && rows.size > limit) rows = rows.subList(0, limit.toInt())
        return rows
    }

    // ---- results ----
    fun findAll(): RealmResults<E> = RealmResults(store, this)
    fun findAllAsync(): RealmResults<E> = findAll()
    @Suppress("UNCHECKED_CAST")
    fun findFirst(): E? = evaluate().firstOrNull() as E?
    @Suppress("UNCHECKED_CAST")
    fun findFirstAsync(): E = (evaluate().firstOrNull()
        ?: throw IllegalStateException("No results: findFirstAsync of the in-memory stand-in loads at once")) as E
    fun count(): Long = evaluate().size.toLong()
    fun isValid(): Boolean = true

    fun max(fieldName: String): Number? = aggregate(fieldName) { a, b -> if (cmp(a, b)!! >= 0) a else b }
    fun min(fieldName: String): Number? = aggregate(fieldName) { a, b -> if (cmp(a, b)!! <= 0) a else b }
    fun maxDate(fieldName: String): Date? = dates(fieldName).maxOrNull()
    fun minDate(fieldName: String): Date? = dates(fieldName).minOrNull()

    fun sum(fieldName: String): Number {
        val nums = numbers(fieldName)
        return if (nums.all { InMemoryRealmStore.isIntegral(it) }) nums.sumOf { it.toLong() } else nums.sumOf { it.toDouble() }
    }

    fun average(fieldName: String): Double {
        val nums = numbers(fieldName)
        return if (nums.isEmpty()) 0.0 else nums.sumOf { it.toDouble() } / nums.size
    }

    private fun numbers(fieldName: String): List<Number> = evaluate().flatMap { values(it, fieldName) }.filterIsInstance<Number>()
    private fun dates(fieldName: String): List<Date> = evaluate().flatMap { values(it, fieldName) }.filterIsInstance<Date>()

    private fun aggregate(fieldName: String, pick: (Number, Number) -> Number): Number? {
        val nums = numbers(fieldName)
        if (nums.isEmpty()) return null
        val best = nums.reduce(pick)
        // Realm answers integer columns with Long, floating ones with Double (Float for float).
        return when (best) { is Int, is Short, is Byte -> best.toLong(); else -> best }
    }
}

/**
 * Live results of a query: re-run after every change to the store; iteration walks a snapshot,
 * so deleting while iterating is safe.
 */
class RealmResults<E> internal constructor(
    private val store: InMemoryRealmStore,
    private val query: RealmQuery<E>
) : AbstractMutableList<E>(), OrderedRealmCollection<E> {
    private var cached: List<Any> = emptyList()
    private var cachedAt = Long.MIN_VALUE

    private fun rows(): List<Any> {
        val mod = store.modCount
        if (mod != cachedAt) {
            cached = query.evaluate()
            cachedAt = mod
        }
        return cached.filter { InMemoryRealmStore.deleted[it] != true }
    }

    override val size: Int get() = rows().size

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E = rows()[index] as E

    override fun set(index: Int, element: E): E = unsupported()
    override fun add(index: Int, element: E) = unsupported<Unit>()
    override fun removeAt(index: Int): E = unsupported()

    private fun <T> unsupported(): T =
        throw UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.")

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): MutableIterator<E> {
        val snapshot = rows().toList().iterator()
        return object : MutableIterator<E> {
            override fun hasNext() = snapshot.hasNext()
            override fun next(): E = snapshot.next() as E
            override fun remove() = unsupported<Unit>()
        }
    }

    override fun isValid(): Boolean = true
    override fun isManaged(): Boolean = true
    fun isLoaded(): Boolean = true
    fun load(): Boolean = true

    override fun deleteAllFromRealm(): Boolean {
        store.checkInTransaction()
        val rows = rows()
        if (rows.isEmpty()) return false
        store.delete(rows)
        return true
    }

    override fun deleteFromRealm(location: Int) {
        store.checkInTransaction()
        store.delete(listOf(rows()[location]))
    }

    override fun deleteFirstFromRealm(): Boolean {
        val rows = rows()
        if (rows.isEmpty()) return false
        deleteFromRealm(0); return true
    }

    override fun deleteLastFromRealm(): Boolean {
        val rows = rows()
        if (rows.isEmpty()) return false
        deleteFromRealm(rows.size - 1); return true
    }

    override fun first(): E? {
        if (isEmpty()) throw IndexOutOfBoundsException("No results were found.")
        return get(0)
    }

    override fun last(): E? {
        if (isEmpty()) throw IndexOutOfBoundsException("No results were found.")
        return get(size - 1)
    }

    fun first(defaultValue: E?): E? = if (isEmpty()) defaultValue else get(0)
    fun last(defaultValue: E?): E? = if (isEmpty()) defaultValue else get(size - 1)

    override fun where(): RealmQuery<E> = RealmQuery(store, null) { rows() }

    fun sort(fieldName: String): RealmResults<E> = where().sort(fieldName).findAll()
    fun sort(fieldName: String, sortOrder: Sort): RealmResults<E> = where().sort(fieldName, sortOrder).findAll()
    fun sort(fieldNames: Array<String>, sortOrders: Array<Sort>): RealmResults<E> = where().sort(fieldNames, sortOrders).findAll()

    fun max(fieldName: String): Number? = where().max(fieldName)
    fun min(fieldName: String): Number? = where().min(fieldName)
    fun sum(fieldName: String): Number = where().sum(fieldName)
    fun average(fieldName: String): Double = where().average(fieldName)
    fun maxDate(fieldName: String): Date? = where().maxDate(fieldName)
    fun minDate(fieldName: String): Date? = where().minDate(fieldName)

    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        store.addListener(this, listener) { listener.onChange(this) }
    }

    fun removeChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        store.removeListener(this, listener)
    }

    fun removeAllChangeListeners() {
        store.removeListener(this, null)
    }
}
