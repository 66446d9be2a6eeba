#!/usr/bin/env bash
# Generates the protobuf-lite message classes of src/main/proto into the compiled sources.
# Args: <protoc executable> <proto dir> <generated dir> <sources dir> <src/main/java>
# A class already written in src/main/java is kept and not generated again.
set -euo pipefail
protoc=$1; protos=$2; gen=$3; sources=$4; own=$5
chmod +x "$protoc"
rm -rf "$gen"; mkdir -p "$gen"
"$protoc" --java_out=lite:"$gen" -I"$protos" $(find "$protos" -name '*.proto' | sort)
cd "$gen"
find . -name '*.java' | while read -r f; do
  # a class written by hand keeps its own OrBuilder interface
  case "$f" in *OrBuilder.java) [ -e "$own/${f%OrBuilder.java}.java" ] && continue;; esac
  if [ ! -e "$own/$f" ]; then mkdir -p "$sources/$(dirname "$f")"; cp "$f" "$sources/$f"; fi
done
