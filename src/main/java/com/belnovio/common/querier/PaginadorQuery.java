package com.belnovio.common.querier;

import java.io.Serializable;
import java.util.List;

/**
 * Parametros para el metodo "obtenerPagina"
 */
public class PaginadorQuery implements Serializable {

	Class clazz;
	List<Filter> filtros;
	List<Order> ordenes;
	/**
	 * Rows per page.
	 */
	int tamanioPagina;
	/**
	 * Counted in pages, not rows: with tamanioPagina 20 and saltarPaginas 2, the first 40 rows are
	 * skipped.
	 */
	int saltarPaginas;

	/**
	 * Contructor de clase
	 * @param clazz
	 * @param filtros
	 * @param ordenes
	 * @param tamanioPagina
	 * @param saltarPaginas
	 */
	public PaginadorQuery(Class clazz, List<Filter> filtros, 
			List<Order> ordenes, int tamanioPagina, int saltarPaginas) {
		this.clazz = clazz;
		// The lists are stored as given, not copied, so later changes by the caller are seen
		// through this query.
		this.filtros = filtros;
		this.ordenes = ordenes;
		// The constructor takes tamanioPagina before saltarPaginas. Both are ints, so swapped
		// arguments still compile.
		this.saltarPaginas = saltarPaginas;
		this.tamanioPagina = tamanioPagina;
	}
	
	/**
	 * @return la clase
	 */
	public Class getClazz() {
		return clazz;
	}

	/**
	 * @param clazz la clase a establecer
	 */
	public void setClazz(Class clazz) {
		this.clazz = clazz;
	}

	/**
	 * @return los filtros
	 */
	public List<Filter> getFiltros() {
		return filtros;
	}

	/**
	 * Establece los filtros a utilizar para la consulta
	 * @param filtros
	 */
	public void setFiltros(List<Filter> filtros) {
		this.filtros = filtros;
	}

	/**
	 * @return el orden de la consulta
	 */
	public List<Order> getOrdenes() {
		return ordenes;
	}

	/**
	 * El orden de la consulta
	 * @param ordenes
	 */
	public void setOrdenes(List<Order> ordenes) {
		this.ordenes = ordenes;
	}

	/**
	 * El tamaño de la pagina
	 * @return
	 */
	public int getTamanioPagina() {
		return tamanioPagina;
	}

	/**
	 * El tamanio de la pagina
	 * @param tamanioPagina
	 */
	public void setTamanioPagina(int tamanioPagina) {
		this.tamanioPagina = tamanioPagina;
	}

	/**
	 * El numero de paginas a saltar
	 * @return
	 */
	public int getSaltarPaginas() {
		return saltarPaginas;
	}

	/**
	 * El numero de paginas a saltar
	 * @param saltarPaginas
	 */
	public void setSaltarPaginas(int saltarPaginas) {
		this.saltarPaginas = saltarPaginas;
	}
	
}
