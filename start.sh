#!/bin/bash
# Starts the program in its host (Robolectric) against the stub server; see README "Start".
# usage: ./start.sh [--activity CLASS] [--uri digi://...] [--extras k=v,k=v] [--clicks id,id] [--wait MS]
set -e
cd "$(dirname "$0")"
ARGS=()
while [ $# -gt 0 ]; do
  case "$1" in
    --activity) ARGS+=("-Dstart.activity=$2");; --uri) ARGS+=("-Dstart.uri=$2");;
    --extras) ARGS+=("-Dstart.extras=$2");; --clicks) ARGS+=("-Dstart.clicks=$2");; --wait) ARGS+=("-Dstart.wait=$2");;
    *) echo "unknown option $1"; exit 2;;
  esac
  shift 2
done
mvn -B -q install -DskipTests
cd maven/app && mvn -B -q -o test-compile surefire:test@default-test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false "${ARGS[@]}"
