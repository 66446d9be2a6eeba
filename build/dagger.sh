#!/usr/bin/env bash
# The second javac pass: dagger-compiler writes the component implementations (DaggerX) and the
# @Inject factories the first commit lacks, reading the classes the first pass compiled, so that
# the checked-in factories are used, not written twice.
#   build/dagger.sh <classes dir> <generated sources dir> <class path>
set -euo pipefail
classes=$1
generated=$2
classpath=$3
roots=$( (grep -v '^#' "$(dirname "$0")/dagger-components.txt" || true) | tr '\n' ' ')
[ -n "${roots// /}" ] || exit 0
mkdir -p "$generated"
javac -nowarn -Xmaxerrs 10000 -encoding UTF-8 -source 8 -target 8 -Xlint:-options \
  -classpath "$classpath" -d "$classes" -s "$generated" \
  -processor dagger.internal.codegen.ComponentProcessor -Adagger.fastInit=enabled -Adagger.formatGeneratedSource=disabled \
  $roots
