package com.belnovio.common.reporter;

/**
 * Marca las clases de documento que ReportService puede mostrar, imprimir o convertir a PDF
 */
public interface ReportDocument {

}
