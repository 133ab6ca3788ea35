/*
 * Declares the same lookup methods as BuscadorBsi with identical signatures: fetch by int id, one
 * or all results for a Filter list (optionally ordered), a count, and one PaginadorQuery page.
 */
package com.belnovio.common.domain.dao;

import com.belnovio.common.querier.Filter;
import com.belnovio.common.querier.Order;
import com.belnovio.common.querier.PaginadorQuery;
import com.belnovio.common.querier.PaginadorResult;

import java.util.List;

public interface BuscadorDao {
	PaginadorResult obtenerPagina(PaginadorQuery query);

	<T> T obtenerPorId(Class<T> clase, int id);

	<T> T obtenerPorFiltros(Class<T> clase, List<Filter> filtros);

	<T> List<T> obtenerTodoPorFiltros(Class<T> clase, List<Filter> filtros);

	<T> List<T> obtenerTodoPorFiltros(Class<T> clase, List<Filter> filtros, List<Order> ordenes);
	
	int obtenerCantidad(Class clazz, List<Filter> filtros);
}
